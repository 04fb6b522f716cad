/*
 * Maps one row of the LY_ANDAMENTO table as a JPA entity whose values live in the inherited
 * Entidade store rather than in Java fields. Each getter reads a lowercase key with a typed
 * getLong, getString, getShort or getDate call, and the matching setter writes the same key with
 * put. Mapping and validation annotations sit on the getters, so JPA uses property access and Bean
 * Validation checks the values the getters return. The single-column identity ANDAMENTO is
 * assigned by the database and is exposed again through getPK.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_ANDAMENTO")
public class Ly_andamento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ANDAMENTO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAndamento() {
		return super.getLong("andamento");
	}

	/**
	 * The key string here must stay identical to the one read in getAndamento. A mismatch would
	 * make the setter store a value that neither the getter nor JPA ever sees, and the same holds
	 * for every getter and setter pair below.
	 */
	public void setAndamento(Long andamento) {
		super.put("andamento", andamento);
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

	@Column(name = "PASSO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getPasso() {
		return super.getShort("passo");
	}

	public void setPasso(Short passo) {
		super.put("passo", passo);
	}

	/**
	 * SOLICITACAO is a mandatory whole number of at most 10 digits.
	 */
	@Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getSolicitacao() {
		return super.getLong("solicitacao");
	}

	public void setSolicitacao(Long solicitacao) {
		super.put("solicitacao", solicitacao);
	}

	/**
	 * ITEM_SOLICITACAO follows the same rule as SOLICITACAO: it is mandatory, whole, and at most
	 * 10 digits.
	 */
	@Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getItem_solicitacao() {
		return super.getLong("item_solicitacao");
	}

	public void setItem_solicitacao(Long item_solicitacao) {
		super.put("item_solicitacao", item_solicitacao);
	}

	@Column(name = "COMENTARIO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getComentario() {
		return super.getString("comentario");
	}

	public void setComentario(String comentario) {
		super.put("comentario", comentario);
	}

	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	/**
	 * STATUS, USUARIO, PROXIMO_SETOR and PROXIMO_USUARIO are optional texts of at most 15
	 * characters, so null passes and a 16-character value fails.
	 */
	@Column(name = "STATUS", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getStatus() {
		return super.getString("status");
	}

	public void setStatus(String status) {
		super.put("status", status);
	}

	@Column(name = "SETOR", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getSetor() {
		return super.getString("setor");
	}

	public void setSetor(String setor) {
		super.put("setor", setor);
	}

	@Column(name = "USUARIO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	@Column(name = "PROXIMO_SETOR", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getProximo_setor() {
		return super.getString("proximo_setor");
	}

	public void setProximo_setor(String proximo_setor) {
		super.put("proximo_setor", proximo_setor);
	}

	@Column(name = "PROXIMO_USUARIO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getProximo_usuario() {
		return super.getString("proximo_usuario");
	}

	public void setProximo_usuario(String proximo_usuario) {
		super.put("proximo_usuario", proximo_usuario);
	}

	/**
	 * ATENDIMENTO is an optional whole number of up to 10 digits, unlike the mandatory SOLICITACAO
	 * numbers.
	 */
	@Column(name = "ATENDIMENTO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAtendimento() {
		return super.getLong("atendimento");
	}

	public void setAtendimento(Long atendimento) {
		super.put("atendimento", atendimento);
	}

	/**
	 * The ten FL_FIELD_nn columns all follow one pattern: optional text of up to 2000 characters
	 * stored under the key fl_field_nn. A new column of this kind needs its own getter and setter
	 * pair, with a matching column name and key.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		return getAndamento();
	}
}
