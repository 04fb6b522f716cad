/*
 * Maps one row of LY_AVISO, holding a database-generated AVISO number, a required start date
 * DTINI, an optional end date and a message of up to 2000 characters. It also carries optional
 * codes such as aluno, curso, serie, turno, the two units, curriculo, concurso and destino, plus
 * inclusion, user, order, batch and attachment columns. Annotations on getters make JPA use these
 * accessors. Every value passes through the inherited put and typed getters under its lower-case
 * column name, so a getter and its setter must use the same key string. getPK returns the
 * generated number itself.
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
@Table(name = "LY_AVISO")
public class Ly_aviso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AVISO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAviso() {
		return getLong("aviso");
	}

	public void setAviso(Long aviso) {
		put("aviso", aviso);
	}

	@Column(name = "ALUNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return getString("aluno");
	}

	public void setAluno(String aluno) {
		put("aluno", aluno);
	}

	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public Date getDtini() {
		return getDate("dtini");
	}

	public void setDtini(Date dtini) {
		put("dtini", dtini);
	}

	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		put("dtfim", dtfim);
	}

	@Column(name = "MENSAGEM", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getMensagem() {
		return getString("mensagem");
	}

	public void setMensagem(String mensagem) {
		put("mensagem", mensagem);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return getString("curso");
	}

	public void setCurso(String curso) {
		put("curso", curso);
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return getShort("serie");
	}

	public void setSerie(Short serie) {
		put("serie", serie);
	}

	@Column(name = "TIPO_AVISO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTipo_aviso() {
		return getString("tipo_aviso");
	}

	public void setTipo_aviso(String tipo_aviso) {
		put("tipo_aviso", tipo_aviso);
	}

	@Column(name = "UNID_RESPONSAVEL", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnid_responsavel() {
		return getString("unid_responsavel");
	}

	public void setUnid_responsavel(String unid_responsavel) {
		put("unid_responsavel", unid_responsavel);
	}

	@Column(name = "UNID_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnid_fisica() {
		return getString("unid_fisica");
	}

	public void setUnid_fisica(String unid_fisica) {
		put("unid_fisica", unid_fisica);
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return getString("turno");
	}

	public void setTurno(String turno) {
		put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		put("curriculo", curriculo);
	}

	@Column(name = "CONCURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return getString("concurso");
	}

	public void setConcurso(String concurso) {
		put("concurso", concurso);
	}

	@Column(name = "DATA_INCLUSAO", length = 23)
	public Date getData_inclusao() {
		return getDate("data_inclusao");
	}

	public void setData_inclusao(Date data_inclusao) {
		put("data_inclusao", data_inclusao);
	}

	@Column(name = "USUARIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return getString("usuario");
	}

	public void setUsuario(String usuario) {
		put("usuario", usuario);
	}

	@Column(name = "DESTINO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getDestino() {
		return getString("destino");
	}

	public void setDestino(String destino) {
		put("destino", destino);
	}

	/**
	 * Nothing here maps ORDEM, LOTE or ANEXO_ID to another entity, so they load as bare Long
	 * numbers and any join on them is left to queries.
	 */
	@Column(name = "ORDEM", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getOrdem() {
		return getLong("ordem");
	}

	public void setOrdem(Long ordem) {
		put("ordem", ordem);
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLote() {
		return getLong("lote");
	}

	public void setLote(Long lote) {
		put("lote", lote);
	}

	@Column(name = "ANEXO_ID", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getAnexo_id() {
		return getLong("anexo_id");
	}

	public void setAnexo_id(Long anexo_id) {
		put("anexo_id", anexo_id);
	}

	@Transient
	public Serializable getPK() {
		return getAviso();
	}

}
