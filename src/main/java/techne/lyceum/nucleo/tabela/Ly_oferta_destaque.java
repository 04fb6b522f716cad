/*
 * Maps LY_OFERTA_DESTAQUE, where ORDEM is the primary key and each row points to one
 * OFERTA_DE_CURSO value. The key is not generated, so the caller must set ORDEM before saving, and
 * two rows can never share the same ORDEM value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@Table(name="LY_OFERTA_DESTAQUE")
public class Ly_oferta_destaque extends Entidade implements Serializable {
	
   private static final long serialVersionUID = 1L;
   
	@Id
	@Column(name = "ORDEM", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOrdem() {
		return super.getLong("ordem");
	}
	
	public void setOrdem(Long ordem) {
		super.put("ordem", ordem);
	}
	
	/**
	 * This column is not part of the key, so the same OFERTA_DE_CURSO value may appear under
	 * several ORDEM values.
	 */
	@Column(name = "OFERTA_DE_CURSO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}
	
	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getOrdem();
	}
}
