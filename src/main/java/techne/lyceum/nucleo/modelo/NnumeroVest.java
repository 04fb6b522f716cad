/*
 * Maps table LY_NNUMERO_VEST as one row per base string carrying a single numeric value, lastNum.
 * Because @Id sits on getBase, JPA reads the whole mapping from the getters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NNUMERO_VEST")
public class NnumeroVest implements Serializable {

    // Fields
    private static final long serialVersionUID = 1L;

    private String base;

    /**
     * Primitive, so it is never null; the default constructor leaves it at 0, and the column holds
     * at most ten digits.
     */
    private long lastNum;

    // Constructors

    /**
     * default constructor
     */
    public NnumeroVest() {
    }

    /**
     * full constructor
     */

    public NnumeroVest(String base, long lastNum) {
        this.base = base;
        this.lastNum = lastNum;
    }

    // Property accessors
    @Id
    @Column(name = "BASE", unique = true, nullable = false, length = 20)
    public String getBase() {
        return this.base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    @Column(name = "LAST_NUM", nullable = false, precision = 10, scale = 0)
    public long getLastNum() {
        return this.lastNum;
    }

    public void setLastNum(long lastNum) {
        this.lastNum = lastNum;
    }

}
