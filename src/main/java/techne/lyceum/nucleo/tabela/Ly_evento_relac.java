/*
 * JPA entity for LY_EVENTO_RELAC recording one event entry, with a required type, event date,
 * insertion mode, creation date and realizado flag. An entry can refer to a pessoa, aluno,
 * concurso, candidato, num_func, resp or a lote and email lote, and any of them may be left empty.
 * Audit columns hold the creating and altering user and their dates. Each getter reads and each
 * setter writes one entry of the Entidade base under a lowercase key.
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
@Table(name="LY_EVENTO_RELAC")
public class Ly_evento_relac extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_EVENTO_RELAC", nullable=false, precision=15, scale=0 )
	@Digits(integer=15, fraction=0)
	public Long getId_evento_relac() {
		// The database fills this on insert under IDENTITY; 15 digits, up to 999,999,999,999,999,
		// fit easily in a Long, whose limit has 19 digits.
		return super.getLong("id_evento_relac");
	}

	public void setId_evento_relac(Long id_evento_relac) {
		super.put("id_evento_relac", id_evento_relac);
	}

	@Column(name="PESSOA", precision=10, scale=0 )
	@Digits(integer=10, fraction=0)
	public Long getPessoa() {
		// Optional ten-digit reference, so it may be null.
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	@Column(name="TIPO_EVENTO_RELAC", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_evento_relac() {
		// Required and at most 20 characters, like modo_insercao and motivo_evento_relac's length
		// limit.
		return super.getString("tipo_evento_relac");
	}

	public void setTipo_evento_relac(String tipo_evento_relac) {
		super.put("tipo_evento_relac", tipo_evento_relac);
	}

	@Column(name="DATA_EVENTO", nullable=false, length=23 )
	@NotNull
	public Date getData_evento() {
		// Required date, separate from the audit dates below.
		return super.getDate("data_evento");
	}

	public void setData_evento(Date data_evento) {
		super.put("data_evento", data_evento);
	}

	@Column(name="DESCRICAO", length=2000 )
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name="MODO_INSERCAO", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getModo_insercao() {
		return super.getString("modo_insercao");
	}

	public void setModo_insercao(String modo_insercao) {
		super.put("modo_insercao", modo_insercao);
	}

	@Column(name="USUARIO_CRIACAO", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario_criacao() {
		// The creating user may be null, but the creation date below is required.
		return super.getString("usuario_criacao");
	}

	public void setUsuario_criacao(String usuario_criacao) {
		super.put("usuario_criacao", usuario_criacao);
	}

	@Column(name="DATA_CRIACAO", nullable=false, length=23 )
	@NotNull
	public Date getData_criacao() {
		return super.getDate("data_criacao");
	}

	public void setData_criacao(Date data_criacao) {
		super.put("data_criacao", data_criacao);
	}

	@Column(name="USUARIO_ALTERACAO", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario_alteracao() {
		return super.getString("usuario_alteracao");
	}

	public void setUsuario_alteracao(String usuario_alteracao) {
		super.put("usuario_alteracao", usuario_alteracao);
	}

	@Column(name="DATA_ALTERACAO", length=23 )
	public Date getData_alteracao() {
		// Both alteration columns are optional, so an entry that was never changed can leave them
		// null.
		return super.getDate("data_alteracao");
	}

	public void setData_alteracao(Date data_alteracao) {
		super.put("data_alteracao", data_alteracao);
	}

	@Column(name="MOTIVO_EVENTO_RELAC", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_evento_relac() {
		return super.getString("motivo_evento_relac");
	}

	public void setMotivo_evento_relac(String motivo_evento_relac) {
		super.put("motivo_evento_relac", motivo_evento_relac);
	}

	@Column(name="REALIZADO", nullable=false, length=1 )
	@NotNull
	@Size(max=1, message = "deve ter no máximo {max} caracteres")
	public String getRealizado() {
		// Required single character; Size max 1 rejects anything longer at validation time.
		return super.getString("realizado");
	}

	public void setRealizado(String realizado) {
		super.put("realizado", realizado);
	}

	@Column(name="OBSERVACAO", length=2000 )
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}

	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}

	@Column(name="ID_EMAIL_LOTE", precision=10, scale=0 )
	@Digits(integer=10, fraction=0)
	public Long getId_email_lote() {
		// Optional ten-digit numbers; this lote is a separate column from id_email_lote.
		return super.getLong("id_email_lote");
	}

	public void setId_email_lote(Long id_email_lote) {
		super.put("id_email_lote", id_email_lote);
	}

	@Column(name="LOTE", precision=10, scale=0 )
	@Digits(integer=10, fraction=0)
	public Long getLote() {
		return super.getLong("lote");
	}

	public void setLote(Long lote) {
		super.put("lote", lote);
	}

	@Column(name="ALUNO", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		// aluno, concurso, candidato, num_func and resp are all nullable, and this class doesn't
		// require that any one of them be filled.
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name="CONCURSO", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Column(name="CANDIDATO", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return super.getString("candidato");
	}

	public void setCandidato(String candidato) {
		super.put("candidato", candidato);
	}

	@Column(name="NUM_FUNC", precision=15, scale=0 )
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		// Fifteen digits, so this needs a Long rather than an int.
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Column(name="RESP", length=20 )
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		// The generated id_evento_relac is the key handed to the base class.
		return this.getId_evento_relac();
	}
}
