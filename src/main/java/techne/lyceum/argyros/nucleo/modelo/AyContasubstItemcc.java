/*
 * Query-only JPA mapping of AY_CONTASUBST_ITEMCC that exposes just two required numeric columns,
 * ID and ID_SUBST, each declared as 10 digits with scale 0.
 */
package techne.lyceum.argyros.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A substitution rule's complement item (AY_CONTASUBST_ITEMCC) as the HQL of the substitutions names it: only its
 * id and the substitution it belongs to. The rows are written through the tabela entity Ay_contasubst_itemcc.
 */
@Entity
@Table(name = "AY_CONTASUBST_ITEMCC")
public class AyContasubstItemcc implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Integer idSubst;

	public AyContasubstItemcc() {
	}

	@Id
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "ID_SUBST", nullable = false, precision = 10, scale = 0)
	public Integer getIdSubst() {
		return this.idSubst;
	}

	public void setIdSubst(Integer idSubst) {
		this.idSubst = idSubst;
	}
}
