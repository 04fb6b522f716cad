/*
 * Maps the AY_TABCOMPL table as a JPA entity whose primary key is made of three columns:
 * itemcc_itemcc, orc_ano and valitem. That key is described by Ay_tabcomplId. Values are held in
 * Entidade's key-value storage through put and the typed getters, and nome is the only non-key
 * column.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ay_tabcomplId.class)
@Table(name = "AY_TABCOMPL")
public class Ay_tabcompl extends Entidade implements Serializable{
	
	@Override
	@Transient
	public Serializable getPK() {
		// Builds a new id object on every call from the current values, so the key reflects
		// whatever was last set. Two calls with unchanged values give equal keys because
		// Ay_tabcomplId compares all three components. A null component is carried into the id as
		// null.
		Ay_tabcomplId pk = new Ay_tabcomplId();
		pk.setItemcc_itemcc(this.getItemcc_itemcc());
		pk.setOrc_ano(this.getOrc_ano());
		pk.setValitem(this.getValitem());
		return pk;
	}

	// itemcc - String
	@Id
	@Column(name = "ITEMCC_ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getItemcc_itemcc() {
		return super.getString("itemcc_itemcc");
	}

	public void setItemcc_itemcc(String itemcc_itemcc) {
		super.put("itemcc_itemcc", itemcc_itemcc);
	}

	//orc_ano - Short 
	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}
	
	//valitem - String 
		@Id
		@Column(name = "VALITEM", nullable = false, length = 20)
		@NotNull
		@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
		public String getValitem() {
			return super.getString("valitem");
		}

		public void setValitem(String valitem) {
			super.put("valitem", valitem);
		}
		
		//nome - String 
		@Column(name = "NOME", length = 50)
		@Size(max = 50, message = "deve ter no m\u00e1ximo {max} caracteres")
		public String getNome() {
			return super.getString("nome");
		}

		public void setNome(String nome) {
			super.put("nome", nome);
		}	
	private static final long serialVersionUID = 1L;				

	
}
