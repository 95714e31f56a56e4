/*
 * Reads every row of the bundled ImportAddress.csv into Address beans, mapped by the annotations
 * on Address, and prints each one.
 */
package olg.csv.bean.annotations.sample;

import java.io.File;
import java.io.IOException;
import java.util.List;

import olg.csv.bean.RowBean;
import olg.csv.bean.annotations.processor.AnnotationProcessorException;
import olg.csv.bean.sample.model.Address;

public class ImportAddress {
    /**
     * The resource is looked up relative to ImportPerson, which lies in the same package. If it is
     * absent, getResource returns null and class initialisation fails.
     */
    public static final File IN_FILE = new File(ImportPerson.class.getResource("ImportAddress.csv").getFile());

    public static void main(String[] args) {
        RowBean<Address> rowBean = new RowBean<>(Address.class);

        try {
            List<Address> addresses = rowBean.fromFile(IN_FILE);
            for (Address address : addresses) {
                System.out.println(address.toString());
            }
        } catch (AnnotationProcessorException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
