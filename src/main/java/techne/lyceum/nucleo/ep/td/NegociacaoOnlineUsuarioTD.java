package techne.lyceum.nucleo.ep.td;

import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.util.Validacoes;

/**
 * Carries one user's online negotiation settings. Every field except supervisor is copied as-is
 * from a DataMap keyed by upper-case column names. The supervisor flag string is turned into a
 * Boolean.
 */
public class NegociacaoOnlineUsuarioTD {

	/**
	 * The negotiation dates come from DT_INICIO_NEGOC and DT_FIM_NEGOC, separate from dtInicio and
	 * dtFim below. No check keeps either start before its end.
	 */
	private Date dtInicioNegoc;
	private Date dtFimNegoc;
	private String opcaoNegociacao;
	private Date dtInicio;
	private Date dtFim;
	private String empresa;
	private String codigoLanc;
	private String permiteAltCob;
	private String acNaoVencidas;
	private String banco;
	private String agencia;
	private String contaBanco;
	private String convenio;
	private String carteira;
	private String cobMensalidade;
	private String cobServico;
	private String cobAcordo;
	private String cobCheque;
	private String cobOutros;
	private String queryCobranca;
	private String usuario;
	private String senha;
	private String nomeUsuario;
	private Boolean supervisor;

	/**
	 * Leaves every field null, supervisor included, so getSupervisor returns null until one of the
	 * setters runs.
	 */
	public NegociacaoOnlineUsuarioTD(){
		
	}
    /**
     * Unlike the empty constructor, this one always leaves supervisor as true or false, never
     * null.
     */
    public NegociacaoOnlineUsuarioTD(DataMap dados) {
    	
    	this.acNaoVencidas = dados.getString("AC_NAO_VENCIDAS");
		this.agencia = dados.getString("AGENCIA");
		this.banco = dados.getString("BANCO");
		this.carteira = dados.getString("CARTEIRA");
		this.cobAcordo = dados.getString("COB_ACORDO");
		this.cobCheque = dados.getString("COB_CHEQUE");
		this.cobMensalidade = dados.getString("COB_MENSALIDADE");
		this.cobOutros = dados.getString("COB_OUTROS");
		this.cobServico = dados.getString("COB_SERVICO");
		this.codigoLanc = dados.getString("CODIGO_LANC");
		this.contaBanco = dados.getString("CONTA_BANCO");
		this.convenio = dados.getString("CONVENIO");
		this.dtFim = dados.getDate("DT_FIM");
		this.dtFimNegoc = dados.getDate("DT_FIM_NEGOC");
		this.dtInicio = dados.getDate("DT_INICIO");
		this.dtInicioNegoc = dados.getDate("DT_INICIO_NEGOC");
		this.empresa = dados.getString("EMPRESA");
		this.nomeUsuario = dados.getString("NOME_USUARIO");
		this.opcaoNegociacao = dados.getString("OPCAO_NEGOCIACAO");
		this.permiteAltCob = dados.getString("PERMITE_ALT_COB");
		this.queryCobranca = dados.getString("QUERY_COBRANCA");
		this.senha = dados.getString("SENHA");
		this.usuario = dados.getString("USUARIO");		
		// The default is written back into the caller's map, so afterwards the map holds
		// SUPERVISOR = "N" where it had no usable value. It must come before the comparison below,
		// which calls equalsIgnoreCase on that entry.
		if(Validacoes.ehNullOuVazio((dados.get("SUPERVISOR"))))
			dados.put("SUPERVISOR","N");
		
		// The match ignores case, so "S" and "s" give true. Any other text, such as "N" or "X",
		// gives false.
		if(dados.getString("SUPERVISOR").equalsIgnoreCase("S"))
			this.supervisor = true;
		else
			this.supervisor = false;
		
	}
	/**
	 * @return the dtInicioNegoc
	 */
	public Date getDtInicioNegoc() {
		// Returns the stored Date itself, not a copy, so changes the caller makes through it show
		// up here. The same holds for the other Date getters.
		return dtInicioNegoc;
	}
	/**
	 * @param dtInicioNegoc the dtInicioNegoc to set
	 */
	public void setDtInicioNegoc(Date dtInicioNegoc) {
		this.dtInicioNegoc = dtInicioNegoc;
	}
	/**
	 * @return the dtFimNegoc
	 */
	public Date getDtFimNegoc() {
		return dtFimNegoc;
	}
	/**
	 * @param dtFimNegoc the dtFimNegoc to set
	 */
	public void setDtFimNegoc(Date dtFimNegoc) {
		this.dtFimNegoc = dtFimNegoc;
	}
	/**
	 * @return the opcaoNegociacao
	 */
	public String getOpcaoNegociacao() {
		return opcaoNegociacao;
	}
	/**
	 * @param opcaoNegociacao the opcaoNegociacao to set
	 */
	public void setOpcaoNegociacao(String opcaoNegociacao) {
		this.opcaoNegociacao = opcaoNegociacao;
	}
	/**
	 * @return the dtInicio
	 */
	public Date getDtInicio() {
		return dtInicio;
	}
	/**
	 * @param dtInicio the dtInicio to set
	 */
	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}
	/**
	 * @return the dtFim
	 */
	public Date getDtFim() {
		return dtFim;
	}
	/**
	 * @param dtFim the dtFim to set
	 */
	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}
	/**
	 * @return the empresa
	 */
	public String getEmpresa() {
		return empresa;
	}
	/**
	 * @param empresa the empresa to set
	 */
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}
	/**
	 * @return the codigoLanc
	 */
	public String getCodigoLanc() {
		return codigoLanc;
	}
	/**
	 * @param codigoLanc the codigoLanc to set
	 */
	public void setCodigoLanc(String codigoLanc) {
		this.codigoLanc = codigoLanc;
	}
	/**
	 * @return the permiteAltCob
	 */
	public String getPermiteAltCob() {
		return permiteAltCob;
	}
	/**
	 * @param permiteAltCob the permiteAltCob to set
	 */
	public void setPermiteAltCob(String permiteAltCob) {
		this.permiteAltCob = permiteAltCob;
	}
	/**
	 * @return the acNaoVencidas
	 */
	public String getAcNaoVencidas() {
		return acNaoVencidas;
	}
	/**
	 * @param acNaoVencidas the acNaoVencidas to set
	 */
	public void setAcNaoVencidas(String acNaoVencidas) {
		this.acNaoVencidas = acNaoVencidas;
	}
	/**
	 * @return the banco
	 */
	public String getBanco() {
		return banco;
	}
	/**
	 * @param banco the banco to set
	 */
	public void setBanco(String banco) {
		this.banco = banco;
	}
	/**
	 * @return the agencia
	 */
	public String getAgencia() {
		return agencia;
	}
	/**
	 * @param agencia the agencia to set
	 */
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}
	/**
	 * @return the contaBanco
	 */
	public String getContaBanco() {
		return contaBanco;
	}
	/**
	 * @param contaBanco the contaBanco to set
	 */
	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}
	/**
	 * @return the convenio
	 */
	public String getConvenio() {
		return convenio;
	}
	/**
	 * @param convenio the convenio to set
	 */
	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}
	/**
	 * @return the carteira
	 */
	public String getCarteira() {
		return carteira;
	}
	/**
	 * @param carteira the carteira to set
	 */
	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}
	/**
	 * @return the cobMensalidade
	 */
	public String getCobMensalidade() {
		return cobMensalidade;
	}
	/**
	 * @param cobMensalidade the cobMensalidade to set
	 */
	public void setCobMensalidade(String cobMensalidade) {
		this.cobMensalidade = cobMensalidade;
	}
	/**
	 * @return the cobServico
	 */
	public String getCobServico() {
		return cobServico;
	}
	/**
	 * @param cobServico the cobServico to set
	 */
	public void setCobServico(String cobServico) {
		this.cobServico = cobServico;
	}
	/**
	 * @return the cobAcordo
	 */
	public String getCobAcordo() {
		return cobAcordo;
	}
	/**
	 * @param cobAcordo the cobAcordo to set
	 */
	public void setCobAcordo(String cobAcordo) {
		this.cobAcordo = cobAcordo;
	}
	/**
	 * @return the cobCheque
	 */
	public String getCobCheque() {
		return cobCheque;
	}
	/**
	 * @param cobCheque the cobCheque to set
	 */
	public void setCobCheque(String cobCheque) {
		this.cobCheque = cobCheque;
	}
	/**
	 * @return the cobOutros
	 */
	public String getCobOutros() {
		return cobOutros;
	}
	/**
	 * @param cobOutros the cobOutros to set
	 */
	public void setCobOutros(String cobOutros) {
		this.cobOutros = cobOutros;
	}
	/**
	 * @return the queryCobranca
	 */
	public String getQueryCobranca() {
		return queryCobranca;
	}
	/**
	 * @param queryCobranca the queryCobranca to set
	 */
	public void setQueryCobranca(String queryCobranca) {
		this.queryCobranca = queryCobranca;
	}
	/**
	 * @return the usuario
	 */
	public String getUsuario() {
		return usuario;
	}
	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	/**
	 * @return the senha
	 */
	public String getSenha() {
		return senha;
	}
	/**
	 * @param senha the senha to set
	 */
	public void setSenha(String senha) {
		this.senha = senha;
	}
	/**
	 * @return the nomeUsuario
	 */
	public String getNomeUsuario() {
		return nomeUsuario;
	}
	/**
	 * @param nomeUsuario the nomeUsuario to set
	 */
	public void setNomeUsuario(String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}
	/**
	 * @return the supervisor
	 */
	public Boolean getSupervisor() {
		// Returns null only after the empty constructor, or after setSupervisor was given a null
		// Boolean.
		return supervisor;
	}
	/**
	 * @param supervisor the supervisor to set
	 */
	public void setSupervisor(Boolean supervisor) {
		// Stores the Boolean as given, null included. The String overload below applies the flag
		// rule instead.
		this.supervisor = supervisor;
	}
	/**
	 * @param supervisor the supervisor to set
	 */
	public void setSupervisor(String supervisor) {
		// Same rule as the map constructor: a value that Validacoes.ehNullOuVazio flags counts as
		// "N", so it ends as false.
		if(Validacoes.ehNullOuVazio(supervisor))
			supervisor="N";
		
		if(supervisor.equalsIgnoreCase("S"))
			this.supervisor = true;
		else
			this.supervisor = false;
	}
}
