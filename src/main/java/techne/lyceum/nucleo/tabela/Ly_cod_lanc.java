/*
 * Maps one row of LY_COD_LANC, a catalogue entry keyed by the string CODIGO_LANC. Each entry has a
 * required description and priority, an optional payment term and instalment count, and seven
 * one-character flag columns. Every property reads and writes the inherited Entidade store under a
 * lowercase key that matches its getter. getPK returns the code itself as the key.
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
@Table(name = "LY_COD_LANC")
public class Ly_cod_lanc extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * Atributos
	 */

	@Id
	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		// The key has no generation strategy, so the caller must supply it, in at most 20
		// characters.
		return super.getString("codigo_lanc");
	}

	public void setCodigo_lanc(String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "PRIORIDADE", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getPrioridade() {
		// The priority is required and allows 3 digits, at most 999, which fits in a Short.
		return super.getShort("prioridade");
	}

	public void setPrioridade(Short prioridade) {
		super.put("prioridade", prioridade);
	}

	@Column(name = "PRAZO_PAGTO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getPrazo_pagto() {
		// The payment term is optional: its column is nullable and it carries no @NotNull.
		return super.getShort("prazo_pagto");
	}

	public void setPrazo_pagto(Short prazo_pagto) {
		super.put("prazo_pagto", prazo_pagto);
	}

	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getNum_parcelas() {
		// The instalment count is also optional and allows up to three digits.
		return super.getShort("num_parcelas");
	}

	public void setNum_parcelas(Short num_parcelas) {
		super.put("num_parcelas", num_parcelas);
	}

	@Column(name = "BOLETO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBoleto() {
		// Five flags are NOT NULL: BOLETO, JUNTA_PROX_MENSALIDADE, PGTOCURSOAULAS,
		// VER_INADIMPLENCIA and ATIVO. DESC_ANTECIPADO and ACORDO may be null, so code that reads
		// those two must handle a missing value.
		return super.getString("boleto");
	}

	public void setBoleto(String boleto) {
		// The setter stores the string unchanged. The one-character limit is checked only where
		// @Size is validated, and the column cannot hold a longer value.
		super.put("boleto", boleto);
	}

	@Column(name = "JUNTA_PROX_MENSALIDADE", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getJunta_prox_mensalidade() {
		return super.getString("junta_prox_mensalidade");
	}

	public void setJunta_prox_mensalidade(String junta_prox_mensalidade) {
		super.put("junta_prox_mensalidade", junta_prox_mensalidade);
	}

	@Column(name = "PGTOCURSOAULAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPgtocursoaulas() {
		return super.getString("pgtocursoaulas");
	}

	public void setPgtocursoaulas(String pgtocursoaulas) {
		super.put("pgtocursoaulas", pgtocursoaulas);
	}

	@Column(name = "VER_INADIMPLENCIA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getVer_inadimplencia() {
		return super.getString("ver_inadimplencia");
	}

	public void setVer_inadimplencia(String ver_inadimplencia) {
		super.put("ver_inadimplencia", ver_inadimplencia);
	}

	@Column(name = "DESC_ANTECIPADO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDesc_antecipado() {
		// Optional flag with no @NotNull, unlike the five required ones above it.
		return super.getString("desc_antecipado");
	}

	public void setDesc_antecipado(String desc_antecipado) {
		super.put("desc_antecipado", desc_antecipado);
	}

	@Column(name = "ATIVO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}

	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}

	@Column(name = "ACORDO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAcordo() {
		// Optional flag, also nullable, limited to one character like the others.
		return super.getString("acordo");
	}

	public void setAcordo(String acordo) {
		super.put("acordo", acordo);
	}

	/*
	 * MÉTODOS DA CLASSE (OVERRIDE DA ENTIDADE)
	 */

	@Override
	@Transient
	public Serializable getPK() {
		// Returns the code string, the whole key. Changing it through setCodigo_lanc therefore
		// changes what getPK returns.
		return getCodigo_lanc();
	}

}
