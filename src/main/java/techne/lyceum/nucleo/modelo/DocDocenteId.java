/*
 * Holds the composite key for DocDocente: a document code string and a primitive long employee
 * number. equals and hashCode both use these two fields, comparing the string in a null-tolerant
 * way and the number with ==.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocDocenteId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String doc;
    /**
     * As a primitive, numFunc can never be null and is 0 until it is assigned.
     */
    private long numFunc;

    public DocDocenteId() {
    }

    public DocDocenteId(String doc, long numFunc) {
        this.doc = doc;
        this.numFunc = numFunc;
    }

    @Column(name = "DOC", nullable = false, length = 20)
    public String getDoc() {
        return this.doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    public long getNumFunc() {
        return this.numFunc;
    }

    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }

    public boolean equals(Object other) {
        if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DocDocenteId))
			return false;
		DocDocenteId castOther = (DocDocenteId) other;
		 return ((this.getDoc() == castOther.getDoc()) || (this.getDoc() != null
				 && castOther.getDoc() != null && this.getDoc().equals(
				 castOther.getDoc())))
			&& (this.getNumFunc() == castOther.getNumFunc());
    }

    /**
     * The cast to int keeps only the low 32 bits of numFunc, so numbers that differ only above bit
     * 31 hash alike, though equals still tells them apart. Example: with doc null and numFunc 5,
     * the steps are 17, then 629, then 23278.
     */
    public int hashCode() {
        int result = 17;

		result = 37 * result + (getDoc() == null ? 0 : this.getDoc().hashCode());
		result = 37 * result + (int) this.getNumFunc();
		return result;
    }

}
