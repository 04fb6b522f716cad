/*
 * Maps one row of LY_HIST_ATIV_DOCENTE: each column getter reads from the inherited Entidade
 * storage by a lowercase key, and each setter writes with put. The single-column key SEQ_HIST uses
 * the identity strategy, so the database generates it on insert, and getPK simply returns it. Only
 * TIPO_ATIV and DATA are required; the other columns are nullable, and their Java types and
 * validation annotations follow the declared precision and length. The only setter that transforms
 * its input is setQtde, which sets the scale to two decimals before storing.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@Table(name = "LY_HIST_ATIV_DOCENTE")
public class Ly_hist_ativ_docente extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SEQ_HIST", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getSeq_hist() {
		return super.getLong("seq_hist");
	}

	public void setSeq_hist(Long seq_hist) {
		super.put("seq_hist", seq_hist);
	}

	@Column(name = "TIPO_ATIV", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ativ() {
		return super.getString("tipo_ativ");
	}

	public void setTipo_ativ(String tipo_ativ) {
		super.put("tipo_ativ", tipo_ativ);
	}

	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "UNIDADE_FIS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}

	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis", unidade_fis);
	}

	@Column(name = "DIA_SEMANA", precision = 1, scale = 0)
	@Digits(integer = 1, fraction = 0)
	public Byte getDia_semana() {
		return super.getByte("dia_semana");
	}

	public void setDia_semana(Byte dia_semana) {
		super.put("dia_semana", dia_semana);
	}

	/**
	 * At most three digits, so 999 passes and 1000 fails, even though a Short could hold it.
	 */
	@Column(name = "AULA", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getAula() {
		return super.getShort("aula");
	}

	public void setAula(Short aula) {
		super.put("aula", aula);
	}

	@Column(name = "DISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name = "TURMA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Column(name = "UNIDADE_ENS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}

	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Column(name = "CODATIV_DOCEN", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getCodativ_docen() {
		return super.getShort("codativ_docen");
	}

	public void setCodativ_docen(Short codativ_docen) {
		super.put("codativ_docen", codativ_docen);
	}

	/**
	 * hora_inicio and hora_fim are independent nullable Date values, and the class enforces no
	 * ordering between them or any relation to DATA.
	 */
	@Column(name = "HORA_INICIO", length = 23)
	public Date getHora_inicio() {
		return super.getDate("hora_inicio");
	}

	public void setHora_inicio(Date hora_inicio) {
		super.put("hora_inicio", hora_inicio);
	}

	@Column(name = "HORA_FIM", length = 23)
	public Date getHora_fim() {
		return super.getDate("hora_fim");
	}

	public void setHora_fim(Date hora_fim) {
		super.put("hora_fim", hora_fim);
	}

	@Column(name = "QTDE", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getQtde() {
		return super.getBigDecimal("qtde");
	}

	public void setQtde(BigDecimal qtde) {
		super.put("qtde", qtde == null ? null : qtde.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "TIPO_AULA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_aula() {
		return super.getString("tipo_aula");
	}

	public void setTipo_aula(String tipo_aula) {
		super.put("tipo_aula", tipo_aula);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "CANCELADA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCancelada() {
		return super.getString("cancelada");
	}

	public void setCancelada(String cancelada) {
		super.put("cancelada", cancelada);
	}

	@Column(name = "EVENTO_CUMP", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEvento_cump() {
		return super.getString("evento_cump");
	}

	public void setEvento_cump(String evento_cump) {
		super.put("evento_cump", evento_cump);
	}

	/**
	 * num_func_subst has the same 15-digit bound as num_func; the two are independent nullable
	 * Long values, and the class enforces no link between them.
	 */
	@Column(name = "NUM_FUNC_SUBST", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func_subst() {
		return super.getLong("num_func_subst");
	}

	public void setNum_func_subst(Long num_func_subst) {
		super.put("num_func_subst", num_func_subst);
	}

	@Column(name = "MOTIVO_SUBST", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_subst() {
		return super.getString("motivo_subst");
	}

	public void setMotivo_subst(String motivo_subst) {
		super.put("motivo_subst", motivo_subst);
	}

	@Column(name = "OCORRENCIA", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getOcorrencia() {
		return super.getString("ocorrencia");
	}

	public void setOcorrencia(String ocorrencia) {
		super.put("ocorrencia", ocorrencia);
	}

	@Column(name = "OPERACAO", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getOperacao() {
		return super.getString("operacao");
	}

	public void setOperacao(String operacao) {
		super.put("operacao", operacao);
	}

	@Column(name = "USUARIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	/**
	 * stamp_atualizacao is an ordinary nullable column written only through its setter, and
	 * nothing in this class fills it automatically.
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Column(name = "FECHADA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getFechada() {
		return super.getString("fechada");
	}

	public void setFechada(String fechada) {
		super.put("fechada", fechada);
	}

	@Column(name = "DT_FECHAMENTO", length = 23)
	public Date getDt_fechamento() {
		return super.getDate("dt_fechamento");
	}

	public void setDt_fechamento(Date dt_fechamento) {
		super.put("dt_fechamento", dt_fechamento);
	}

	@Column(name = "ENVIO_FOLHA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEnvio_folha() {
		return super.getString("envio_folha");
	}

	public void setEnvio_folha(String envio_folha) {
		super.put("envio_folha", envio_folha);
	}

	@Column(name = "DT_FOLHA", length = 23)
	public Date getDt_folha() {
		return super.getDate("dt_folha");
	}

	public void setDt_folha(Date dt_folha) {
		super.put("dt_folha", dt_folha);
	}

	@Column(name = "MOTIVO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(String motivo) {
		super.put("motivo", motivo);
	}

	@Column(name = "REPOSICAO", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getReposicao() {
		return super.getLong("reposicao");
	}

	public void setReposicao(Long reposicao) {
		super.put("reposicao", reposicao);
	}

	@Transient
	public Serializable getPK() {
		return this.getSeq_hist();
	}
}
