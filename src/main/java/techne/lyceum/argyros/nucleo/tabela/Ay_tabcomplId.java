/*
 * Holds the three-part primary key of Ay_tabcompl in plain fields, so it can serve as that
 * entity's id class and be compared by value. Both equals and hashCode use all three components
 * through Objects, so null components compare equal to each other and the key behaves correctly in
 * hash-based maps and sets.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ay_tabcomplId implements Serializable {

	private static final long serialVersionUID = 1L;
 // itemcc - String
   //orc_ano - Short 
    // valitem - String
	
    private String itemcc_itemcc;
    
    private Short orc_ano;
    
    private String valitem;

	public Ay_tabcomplId(String itemcc_itemcc, Short orc_ano, String valitem) {
		super();
		this.itemcc_itemcc = itemcc_itemcc;
		this.orc_ano = orc_ano;
		this.valitem = valitem;
	}
	
	/**
	 * JPA needs a no-argument constructor to instantiate the key class. Ay_tabcompl.getPK also
	 * uses this constructor and then fills the fields through the setters.
	 */
	public Ay_tabcomplId() {
		super();
	}
	
	@Column(name="ITEMCC_ITEMCC", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getItemcc_itemcc() {
		return itemcc_itemcc;
	}

	public void setItemcc_itemcc(String itemcc_itemcc) {
		this.itemcc_itemcc = itemcc_itemcc;
	}

	@Column(name="ORC_ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getOrc_ano() {
		return orc_ano;
	}

	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}

	@Column(name="VALITEM", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getValitem() {
		return valitem;
	}

	public void setValitem(String valitem) {
		this.valitem = valitem;
	}    
    

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Using instanceof lets an instance of a subclass compare equal, and it returns false for
		// null without a separate check.
		if (!(other instanceof Ay_tabcomplId)) {
			return false;
		}
		Ay_tabcomplId castOther = (Ay_tabcomplId) other;
		return Objects.equals(itemcc_itemcc, castOther.itemcc_itemcc)
				&& Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(valitem, castOther.valitem);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the three fields that equals compares, so keys that are equal always
		// produce the same hash code.
		return Objects.hash(itemcc_itemcc, orc_ano, valitem);
	}
}
