/*
 * Maps AY_PROCVALID, whose only column PROCVALID is also its key, kept in the inherited Entidade
 * store under the key procvalid.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_PROCVALID")
public class Ay_procvalid extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "PROCVALID", nullable = false, length = 30)
	@NotNull
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getProcvalid() {
		return super.getString("procvalid");
	}

	public void setProcvalid(String procvalid) {
		super.put("procvalid", procvalid);
	}

	/**
	 * getPK returns the PROCVALID string itself, so the row identity is the text of at most 30
	 * characters that setProcvalid stored.
	 */
	@Transient
	public Serializable getPK() {
		return getProcvalid();
	}

}
