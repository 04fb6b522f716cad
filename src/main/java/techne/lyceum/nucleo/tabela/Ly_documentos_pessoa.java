/*
 * Entity row for LY_DOCUMENTOS_PESSOA linking a PESSOA number to an ID_DOCUMENTO_PROCESSO number.
 * It also carries a status, two dates, a quantity, a location, a comment, raw image bytes, an
 * extension and ten free-text columns. Values sit in the inherited Entidade store: each getter
 * reads and each setter writes one lowercase key, and the key string must be identical in both
 * halves for a value to round-trip. JPA maps the annotated getters, Bean Validation enforces the
 * null and size limits, and getPK returns the generated ID.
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
@Table(name = "LY_DOCUMENTOS_PESSOA")
public class Ly_documentos_pessoa extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// Campo 10
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() {
		return super.getLong("id");
	}

	public void setId(Long id) {
		super.put("id", id);
	}

	// Campo 10
	@Column(name = "ID_DOCUMENTO_PROCESSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_documento_processo() {
		return super.getLong("id_documento_processo");
	}

	public void setId_documento_processo(Long id_documento_processo) {
		super.put("id_documento_processo", id_documento_processo);
	}

	// Campo 10
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	// Campo 100
	@Column(name = "STATUS", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getStatus() {
		return super.getString("status");
	}

	public void setStatus(String status) {
		super.put("status", status);
	}

	// Campo 23
	@Column(name = "DT_LIMITE_ENTREGA", length = 23)
	public Date getDt_limite_entrega() {
		return super.getDate("dt_limite_entrega");
	}

	public void setDt_limite_entrega(Date dt_limite_entrega) {
		super.put("dt_limite_entrega", dt_limite_entrega);
	}

	// Campo 23
	@Column(name = "DT_ENTREGA", length = 23)
	public Date getDt_entrega() {
		return super.getDate("dt_entrega");
	}

	public void setDt_entrega(Date dt_entrega) {
		super.put("dt_entrega", dt_entrega);
	}

	// Campo 10
	@Column(name = "QUANTIDADE_ENTREGUE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Integer getQuantidade_entregue() {
		return super.getInteger("quantidade_entregue");
	}

	public void setQuantidade_entregue(Integer quantidade_entregue) {
		super.put("quantidade_entregue", quantidade_entregue);
	}

	// Campo 100
	@Column(name = "LOCAL_FISICO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getLocal_fisico() {
		return super.getString("local_fisico");
	}

	public void setLocal_fisico(String local_fisico) {
		super.put("local_fisico", local_fisico);
	}

	// Campo 255
	@Column(name = "COMENTARIO", length = 255)
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getComentario() {
		return super.getString("comentario");
	}

	public void setComentario(String comentario) {
		super.put("comentario", comentario);
	}

	/**
	 * The stored object is cast to byte[] on read, so anything else put under imagem_documento
	 * would raise ClassCastException here. No length limit or validation applies to this column.
	 */
	@Column(name = "IMAGEM_DOCUMENTO")
	public byte[] getImagem_documento() {
		return (byte[]) super.get("imagem_documento");
	}

	public void setImagem_documento(byte[] imagem_documento) {
		super.put("imagem_documento", imagem_documento);
	}

	// Campo 20
	@Column(name = "ID_DOC_GED", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId_doc_ged() {
		return super.getString("id_doc_ged");
	}

	public void setId_doc_ged(String id_doc_ged) {
		super.put("id_doc_ged", id_doc_ged);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	// Campo 2000
	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	// Campo 15
	@Column(name = "EXTENSAO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getExtensao() {
		return super.getString("extensao");
	}

	public void setExtensao(String extensao) {
		super.put("extensao", extensao);
	}

	@Transient
	public Serializable getPK() {
		return getId();
	}
}
