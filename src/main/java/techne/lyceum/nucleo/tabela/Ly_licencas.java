/*
 * JPA entity for table LY_LICENCAS keyed by the single MOTIVO string, with its values kept in the
 * inherited Entidade store under lowercase keys. Besides the key it carries a required DESCRICAO
 * and three optional columns: a one-character POSSUI_DTFIM, a PERIODO_LIMITE number and a
 * one-character BLOQUEIA_GLP.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_LICENCAS")
public class Ly_licencas extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "MOTIVO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(java.lang.String motivo) {
		super.put("motivo", motivo);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(java.lang.String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "POSSUI_DTFIM", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getPossui_dtfim() {
		return super.getString("possui_dtfim");
	}

	public void setPossui_dtfim(java.lang.String possui_dtfim) {
		super.put("possui_dtfim", possui_dtfim);
	}

	@Column(name = "PERIODO_LIMITE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getPeriodo_limite() {
		return super.getShort("periodo_limite");
	}

	public void setPeriodo_limite(java.lang.Short periodo_limite) {
		super.put("periodo_limite", periodo_limite);
	}

	@Column(name = "BLOQUEIA_GLP", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getBloqueia_glp() {
		return super.getString("bloqueia_glp");
	}

	public void setBloqueia_glp(java.lang.String bloqueia_glp) {
		super.put("bloqueia_glp", bloqueia_glp);
	}

	/**
	 * With a single-column key, the key is the motivo string itself, so no separate Id class is
	 * involved.
	 */
	@Transient
	public Serializable getPK() {
		return this.getMotivo();
	}

}
