/*
 * Holds every column of one row of the VW_SERVICO_RESTRITO_CURSO view and serves as the composite
 * key embedded by VwServicoRestritoCurso. Text and amount columns map directly, and the
 * one-character flag columns are converted to Boolean through the Hibernate type named sim_nao.
 * The delivery term is a primitive short. Because the whole row is the key, equals and hashCode
 * take all fifteen values into account, so rows that differ in any column are distinct entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

/**
 * Classe auxiliar para identificador da entidade VwServicoRestritoCurso
 *
 */
@Embeddable
public class VwServicoRestritoCursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private String descricao;
	private String curso;
	/**
	 * Nullable amount with up to 14 digits, 6 of them after the decimal point, which leaves 8
	 * integer digits; 12345678.123456 fits.
	 */
	private BigDecimal custoUnitario;
	/**
	 * Flags are boxed Boolean so a null column can be held; REVISAO_PROVA, SOLICITAVEL and
	 * SOLICITAVEL_WEB are declared non-null, and the other flag columns may be null.
	 */
	private Boolean revisaoProva;
	private Boolean imprimeViaWeb;
	private Boolean solicitavel;
	private Boolean solicitavelWeb;
	private Boolean pagamentoPreExecucao;
	private String tipoServico;
	private Boolean exigeAutorizacao;
	/**
	 * Primitive short: it cannot hold null, is 0 after the no-argument constructor, and covers the
	 * three-digit PRAZO_ENTREGA column (up to 999).
	 */
	private short prazoEntrega;
	private Boolean alunoSolic;
	private Boolean docenteSolic;
	private Boolean obsVisivel;

	/**
	 * No-argument constructor that JPA needs for embeddable classes; every reference field starts
	 * null and prazoEntrega starts at 0.
	 */
	public VwServicoRestritoCursoId() {
	}

	/**
	 * Fills exactly the six properties whose columns are declared non-null; curso, custoUnitario,
	 * tipoServico and the optional flags stay null.
	 */
	public VwServicoRestritoCursoId(String servico, String descricao, Boolean revisaoProva, Boolean solicitavel,
			Boolean solicitavelWeb, short prazoEntrega) {
		this.servico = servico;
		this.descricao = descricao;
		this.revisaoProva = revisaoProva;
		this.solicitavel = solicitavel;
		this.solicitavelWeb = solicitavelWeb;
		this.prazoEntrega = prazoEntrega;
	}

	/**
	 * Sets all fifteen properties; any boxed argument may be null.
	 */
	public VwServicoRestritoCursoId(String servico, String descricao, String curso, BigDecimal custoUnitario,
			Boolean revisaoProva, Boolean imprimeViaWeb, Boolean solicitavel, Boolean solicitavelWeb,
			Boolean pagamentoPreExecucao, String tipoServico, Boolean exigeAutorizacao, short prazoEntrega,
			Boolean alunoSolic, Boolean docenteSolic, Boolean obsVisivel) {
		this.servico = servico;
		this.descricao = descricao;
		this.curso = curso;
		this.custoUnitario = custoUnitario;
		this.revisaoProva = revisaoProva;
		this.imprimeViaWeb = imprimeViaWeb;
		this.solicitavel = solicitavel;
		this.solicitavelWeb = solicitavelWeb;
		this.pagamentoPreExecucao = pagamentoPreExecucao;
		this.tipoServico = tipoServico;
		this.exigeAutorizacao = exigeAutorizacao;
		this.prazoEntrega = prazoEntrega;
		this.alunoSolic = alunoSolic;
		this.docenteSolic = docenteSolic;
		this.obsVisivel = obsVisivel;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "CURSO", length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
	public BigDecimal getCustoUnitario() {
		return this.custoUnitario;
	}

	public void setCustoUnitario(BigDecimal custoUnitario) {
		this.custoUnitario = custoUnitario;
	}

	/**
	 * sim_nao names a Hibernate type that converts between the one-character column and Boolean;
	 * every flag property below uses the same type.
	 */
	@Column(name = "REVISAO_PROVA", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getRevisaoProva() {
		return this.revisaoProva;
	}

	public void setRevisaoProva(Boolean revisaoProva) {
		this.revisaoProva = revisaoProva;
	}

	@Column(name = "IMPRIME_VIA_WEB", length = 1)
	@Type(type = "sim_nao")
	public Boolean getImprimeViaWeb() {
		return this.imprimeViaWeb;
	}

	public void setImprimeViaWeb(Boolean imprimeViaWeb) {
		this.imprimeViaWeb = imprimeViaWeb;
	}

	@Column(name = "SOLICITAVEL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getSolicitavel() {
		return this.solicitavel;
	}

	public void setSolicitavel(Boolean solicitavel) {
		this.solicitavel = solicitavel;
	}

	@Column(name = "SOLICITAVEL_WEB", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getSolicitavelWeb() {
		return this.solicitavelWeb;
	}

	public void setSolicitavelWeb(Boolean solicitavelWeb) {
		this.solicitavelWeb = solicitavelWeb;
	}

	@Column(name = "PAGAMENTO_PRE_EXECUCAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getPagamentoPreExecucao() {
		return this.pagamentoPreExecucao;
	}

	public void setPagamentoPreExecucao(Boolean pagamentoPreExecucao) {
		this.pagamentoPreExecucao = pagamentoPreExecucao;
	}

	@Column(name = "TIPO_SERVICO", length = 20)
	public String getTipoServico() {
		return this.tipoServico;
	}

	public void setTipoServico(String tipoServico) {
		this.tipoServico = tipoServico;
	}

	@Column(name = "EXIGE_AUTORIZACAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getExigeAutorizacao() {
		return this.exigeAutorizacao;
	}

	public void setExigeAutorizacao(Boolean exigeAutorizacao) {
		this.exigeAutorizacao = exigeAutorizacao;
	}

	/**
	 * Primitive getter and setter, which suits the non-null PRAZO_ENTREGA column because a
	 * primitive cannot take null.
	 */
	@Column(name = "PRAZO_ENTREGA", nullable = false, precision = 3, scale = 0)
	public short getPrazoEntrega() {
		return this.prazoEntrega;
	}

	public void setPrazoEntrega(short prazoEntrega) {
		this.prazoEntrega = prazoEntrega;
	}

	@Column(name = "ALUNO_SOLIC", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAlunoSolic() {
		return this.alunoSolic;
	}

	public void setAlunoSolic(Boolean alunoSolic) {
		this.alunoSolic = alunoSolic;
	}

	@Column(name = "DOCENTE_SOLIC", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDocenteSolic() {
		return this.docenteSolic;
	}

	public void setDocenteSolic(Boolean docenteSolic) {
		this.docenteSolic = docenteSolic;
	}

	@Column(name = "OBS_VISIVEL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getObsVisivel() {
		return this.obsVisivel;
	}

	public void setObsVisivel(Boolean obsVisivel) {
		this.obsVisivel = obsVisivel;
	}

	/**
	 * Returns true only when both objects have exactly the same class and all fifteen properties
	 * match. Each reference property matches when both sides are the same reference, including
	 * both null, or when both are non-null and equals agrees.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// getClass rather than instanceof: an instance of a subclass never equals an instance of
		// this class.
		if (getClass() != other.getClass())
			return false;
		VwServicoRestritoCursoId castOther = (VwServicoRestritoCursoId) other;

		// Values are compared with equals after the reference check, so two separately loaded rows
		// with the same contents are equal. custoUnitario uses BigDecimal.equals, which also
		// compares scale, so 1.5 and 1.50 differ. prazoEntrega is primitive and is compared with
		// ==.
		return ((this.getServico() == castOther.getServico())
				|| (this.getServico() != null && castOther.getServico() != null
						&& this.getServico().equals(castOther.getServico())))
				&& ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null
						&& castOther.getDescricao() != null && this.getDescricao().equals(castOther.getDescricao())))
				&& ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
						&& castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
				&& ((this.getCustoUnitario() == castOther.getCustoUnitario()) || (this.getCustoUnitario() != null
						&& castOther.getCustoUnitario() != null
						&& this.getCustoUnitario().equals(castOther.getCustoUnitario())))
				&& ((this.getRevisaoProva() == castOther.getRevisaoProva()) || (this.getRevisaoProva() != null
						&& castOther.getRevisaoProva() != null
						&& this.getRevisaoProva().equals(castOther.getRevisaoProva())))
				&& ((this.getImprimeViaWeb() == castOther.getImprimeViaWeb()) || (this
						.getImprimeViaWeb() != null
						&& castOther.getImprimeViaWeb() != null
						&& this.getImprimeViaWeb().equals(castOther.getImprimeViaWeb())))
				&& ((this.getSolicitavel() == castOther.getSolicitavel()) || (this.getSolicitavel() != null
						&& castOther.getSolicitavel() != null
						&& this.getSolicitavel().equals(castOther.getSolicitavel())))
				&& ((this.getSolicitavelWeb() == castOther.getSolicitavelWeb()) || (this
						.getSolicitavelWeb() != null
						&& castOther.getSolicitavelWeb() != null
						&& this.getSolicitavelWeb().equals(castOther.getSolicitavelWeb())))
				&& ((this.getPagamentoPreExecucao() == castOther.getPagamentoPreExecucao()) || (this
						.getPagamentoPreExecucao() != null
						&& castOther.getPagamentoPreExecucao() != null
						&& this.getPagamentoPreExecucao().equals(castOther.getPagamentoPreExecucao())))
				&& ((this.getTipoServico() == castOther.getTipoServico()) || (this.getTipoServico() != null
						&& castOther.getTipoServico() != null
						&& this.getTipoServico().equals(castOther.getTipoServico())))
				&& ((this.getExigeAutorizacao() == castOther.getExigeAutorizacao()) || (this.getExigeAutorizacao() != null
						&& castOther.getExigeAutorizacao() != null
						&& this.getExigeAutorizacao().equals(castOther.getExigeAutorizacao())))
				&& (this.getPrazoEntrega() == castOther.getPrazoEntrega())
				&& ((this.getAlunoSolic() == castOther.getAlunoSolic()) || (this.getAlunoSolic() != null
						&& castOther.getAlunoSolic() != null
						&& this.getAlunoSolic().equals(castOther.getAlunoSolic())))
				&& ((this.getDocenteSolic() == castOther.getDocenteSolic()) || (this.getDocenteSolic() != null
						&& castOther.getDocenteSolic() != null
						&& this.getDocenteSolic().equals(castOther.getDocenteSolic())))
				&& ((this.getObsVisivel() == castOther.getObsVisivel()) || (this.getObsVisivel() != null
						&& castOther.getObsVisivel() != null
						&& this.getObsVisivel().equals(castOther.getObsVisivel())));
	}

	/**
	 * Uses the same fifteen properties as equals but reads the fields directly; the getters return
	 * those same fields. A null reference adds 0 before the next multiply by 31. Every property
	 * has a setter, so changing one while the object is a key in a hash-based collection changes
	 * its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Boolean hash codes are 1231 for true and 1237 for false, so a null flag, which adds 0,
		// hashes differently from either value.
		result = prime * result + ((alunoSolic == null) ? 0 : alunoSolic.hashCode());
		result = prime * result + ((curso == null) ? 0 : curso.hashCode());
		result = prime * result + ((custoUnitario == null) ? 0 : custoUnitario.hashCode());
		result = prime * result + ((descricao == null) ? 0 : descricao.hashCode());
		result = prime * result + ((docenteSolic == null) ? 0 : docenteSolic.hashCode());
		result = prime * result + ((exigeAutorizacao == null) ? 0 : exigeAutorizacao.hashCode());
		result = prime * result + ((imprimeViaWeb == null) ? 0 : imprimeViaWeb.hashCode());
		result = prime * result + ((obsVisivel == null) ? 0 : obsVisivel.hashCode());
		result = prime * result + ((pagamentoPreExecucao == null) ? 0 : pagamentoPreExecucao.hashCode());
		// The short is widened to int and added directly: with prazoEntrega 5, this step gives 31
		// times the running result plus 5.
		result = prime * result + prazoEntrega;
		result = prime * result + ((revisaoProva == null) ? 0 : revisaoProva.hashCode());
		result = prime * result + ((servico == null) ? 0 : servico.hashCode());
		result = prime * result + ((solicitavel == null) ? 0 : solicitavel.hashCode());
		result = prime * result + ((solicitavelWeb == null) ? 0 : solicitavelWeb.hashCode());
		result = prime * result + ((tipoServico == null) ? 0 : tipoServico.hashCode());
		return result;
	}

}
