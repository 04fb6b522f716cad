/*
 * JPA entity for table LY_LICENCA_PESSOA whose values live in the inherited Entidade store: each
 * getter reads and each setter writes a lowercase key matching the column name. PESSOA, ORDEM and
 * DTINI form the composite identity, mirrored by Ly_licenca_pessoaId through @IdClass, so their
 * names and types must stay identical in both classes. getPK assembles that key from the current
 * values.
 */
package techne.lyceum.nucleo.tabela;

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
@IdClass(Ly_licenca_pessoaId.class)
@Table(name = "LY_LICENCA_PESSOA")
public class Ly_licenca_pessoa extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getPessoa() {
		// Annotations sit on the getters, so the persistence provider accesses the property
		// through these methods; the string key here must match the one the setter writes.
		return super.getLong("pessoa");
	}

	public void setPessoa(java.lang.Long pessoa) {
		super.put("pessoa", pessoa);
	}

	@Id
	@Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getOrdem() {
		return super.getLong("ordem");
	}

	public void setOrdem(java.lang.Long ordem) {
		super.put("ordem", ordem);
	}

	@Id
	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public java.util.Date getDtini() {
		return super.getDate("dtini");
	}

	public void setDtini(java.util.Date dtini) {
		super.put("dtini", dtini);
	}

	/**
	 * DTFIM, MOTIVO, DT_RETORNO and STAMP_ATUALIZACAO are optional; only the three key columns are
	 * declared non-null.
	 */
	@Column(name = "DTFIM", length = 23)
	public java.util.Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(java.util.Date dtfim) {
		super.put("dtfim", dtfim);
	}

	@Column(name = "MOTIVO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(java.lang.String motivo) {
		super.put("motivo", motivo);
	}

	@Column(name = "DT_RETORNO", length = 23)
	public java.util.Date getDt_retorno() {
		return super.getDate("dt_retorno");
	}

	public void setDt_retorno(java.util.Date dt_retorno) {
		super.put("dt_retorno", dt_retorno);
	}

	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public java.util.Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(java.util.Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Transient
	public Serializable getPK() {
		Ly_licenca_pessoaId pk = new Ly_licenca_pessoaId();
		pk.setPessoa(this.getPessoa());
		pk.setOrdem(this.getOrdem());
		pk.setDtini(this.getDtini());
		return pk;
	}

}
