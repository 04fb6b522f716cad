/*
 * Carries the data of one boleto as a plain mutable bean: scalar fields, some formatted or helper
 * values, and lists of nested TD objects, each reached only through its own getter and setter. No
 * method computes, validates or converts anything. Each setter stores the given reference as is
 * and each getter returns it, so a field is null until set, and whoever fills the bean decides
 * what is consistent. Lists and Date values are shared with whoever passed them in, so changing
 * them after a set call changes what later readers of this object see.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a new instance
 * starts with every field null. It does not override equals or hashCode, so two instances holding
 * the same values still compare unequal and act as different keys in a HashMap.
 */
public class BoletoTD {
	
	//Entidade base

	private String aceite;
	/**
	 * A Short holds a year up to 32767; the setter and getter pass it through with no range check.
	 */
	private Short anoParcela;	
	private String agenciaCedente;
	private String carteira;
	private String cedente;
	private String cnpjCedente;
	private String codAluno;
	private String codBanco;
	private String codTurno;
	/**
	 * Both banco (Long) and codBanco (String) are stored, and nothing here links them. Code that
	 * sets one must set the other itself if both are read later.
	 */
	private Long banco;
	private Long codBoleto;
	private String codCurso;
	private String codResponsavelFinanceiro;
	private String comunicado;
	private String contaBanco;
	private String cpfResponsavel;
	/**
	 * java.util.Date is mutable and these three fields keep the caller's instance. Calling
	 * setDataVencimento(d) and then d.setTime(...) also moves the value returned by
	 * getDataVencimento().
	 */
	private Date dataEmissao;
	private Date dataProc;
	private Date dataVencimento;
	private String enderecoCedente;
	private String enderecoSacado;
	private String especieDoc;
	private String faxCedente;
	private String foneCedente;
	/**
	 * These flags are wrapper Booleans, so an unset flag reads as null. Writing if
	 * (b.getImprimeCip()) unboxes it and throws NullPointerException in that case;
	 * Boolean.TRUE.equals(b.getImprimeCip()) treats unset as false.
	 */
	private Boolean imprimeListaAlunos;
	private Boolean imprimeCip;
	private Boolean imprimeValorDoc;
	private String inscricaoEstadualCedente;
	private String inscricaoMunicipalCedente;
	/**
	 * There are six separate instruction fields plus instrucoes below, with no array or list
	 * behind them. Adding another needs a new field and its own getter and setter.
	 */
	private String instrucaoD0;
	private String instrucaoD1;
	private String instrucaoD2;
	private String instrucaoD3;
	private String instrucaoD4;
	private String instrucaoD5;
	private String instrucoes;
	private String ipte;
	private String localPagamento;
	/**
	 * A Byte holds -128 to 127, enough for a month number. A caller narrowing an int with (byte)
	 * wraps silently, for example (byte) 200 becomes -56, and the setter accepts it.
	 */
	private Byte mesParcela;
	private Short modelo;
	private String mensCabec;
	private String nomeBanco;
	private String nomeCompleto;
	private String nomeCurso;
	private String nomeSacado;
	private String nossoNumero;
	private String numeroDocumento;
	private String numeroFatura;
	private String numeroGeradorCodBarra;
	/**
	 * numeroParcela is a Long and parcela on the next line is a String. They are independent
	 * fields that nothing here keeps in agreement.
	 */
	private Long numeroParcela;
	private String parcela;
	private String quantidade;
	private String taxaPermanencia;
	private String tituloAutenticacao;
	private String tituloCodigoBaixa;
	private String tituloNossoNumero;
	private String tituloSacado;
	private String tituloSacadorAvalista;
	private String tituloUsoBanco;
	private String usoBanco;
	/**
	 * valorDoc is the numeric amount and valorDocFormatado, declared below, is a separate String;
	 * setting one does not update the other. BigDecimal.equals also compares scale, so 10.0 and
	 * 10.00 are unequal under equals but equal under compareTo.
	 */
	private BigDecimal valorDoc;
	private String unidade;
	private String centroDeCusto;
	
	//Atributos acrescentados para montar entidades
	private String valorDocFormatado, cip, tipoParcela, codTurnoAluno, turmaPreferencial;
	private BigDecimal numDocDebitos;
	private String identContabilDebitos;
	/**
	 * The caller supplies this total; it is not summed from lancDebitoBoletoList or any other list
	 * held here.
	 */
	private BigDecimal valorTotalDebitos;
	/**
	 * A stored count, not derived from alunosBoletoList.size(). If the list changes, the caller
	 * must update this value as well. As a Short it cannot exceed 32767.
	 */
	private Short qtdAlunosBoletoList;
	
	//Atributos acrescentados para montar entidades de negocios
	private List<EspecificacaoValorTD> especificacaoValorList;

	/**
	 * These lists are held by reference and may be null. The getters hand back the same instance,
	 * so adding to a returned list changes this object's contents directly.
	 */
	private List<AlunosBoletoTD> alunosBoletoList;
	private List<LancDebitoBoletoTD> lancDebitoBoletoList;
	private List<LancCreditoBoletoTD> lancCreditoBoletoList;
	private List<CreditoBoletoTD> creditoBoletoList;
	private List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList;
	
	/**
	 * These are wrapper Booleans like the imprime flags: null until set, and unboxing null throws
	 * NullPointerException.
	 */
	private Boolean exibeCobrancasVencidas;
	private Boolean exibeUltimosPagtos;
	private String textoDuplicataFiduciaria;
	
	/**
	 * @return the alunosBoletoList
	 */
	public List<AlunosBoletoTD> getAlunosBoletoList() {
		// Returns the stored list itself or null, with no copy and no empty default.
		// getListaMapeamentoExtensivas in CalculoNotaFinalDisciplinaExtensivaTD does substitute an
		// empty list.
		return alunosBoletoList;
	}

	/**
	 * @param alunosBoletoList the alunosBoletoList to set
	 */
	public void setAlunosBoletoList(List<AlunosBoletoTD> alunosBoletoList) {
		// Keeps the caller's list without copying. Passing null clears the field rather than
		// emptying a list.
		this.alunosBoletoList = alunosBoletoList;
	}

	/**
	 * @return the lancDebitoBoletoList
	 */
	public List<LancDebitoBoletoTD> getLancDebitoBoletoList() {
		return lancDebitoBoletoList;
	}

	/**
	 * @param lancDebitoBoletoList the lancDebitoBoletoList to set
	 */
	public void setLancDebitoBoletoList(List<LancDebitoBoletoTD> lancDebitoBoletoList) {
		this.lancDebitoBoletoList = lancDebitoBoletoList;
	}

	/**
	 * @return the lancCreditoBoletoList
	 */
	public List<LancCreditoBoletoTD> getLancCreditoBoletoList() {
		return lancCreditoBoletoList;
	}

	/**
	 * @param lancCreditoBoletoList the lancCreditoBoletoList to set
	 */
	public void setLancCreditoBoletoList(List<LancCreditoBoletoTD> lancCreditoBoletoList) {
		this.lancCreditoBoletoList = lancCreditoBoletoList;
	}

	/**
	 * @return the creditoBoletoList
	 */
	public List<CreditoBoletoTD> getCreditoBoletoList() {
		return creditoBoletoList;
	}

	/**
	 * @param creditoBoletoList the creditoBoletoList to set
	 */
	public void setCreditoBoletoList(List<CreditoBoletoTD> creditoBoletoList) {
		this.creditoBoletoList = creditoBoletoList;
	}

	/**
	 * @return the pagtosVencidosBoletoList
	 */
	public List<PagtosVencidosBoletoTD> getPagtosVencidosBoletoList() {
		return pagtosVencidosBoletoList;
	}

	/**
	 * @param pagtosVencidosBoletoList the pagtosVencidosBoletoList to set
	 */
	public void setPagtosVencidosBoletoList(List<PagtosVencidosBoletoTD> pagtosVencidosBoletoList) {
		this.pagtosVencidosBoletoList = pagtosVencidosBoletoList;
	}

	public String getAceite() {
		return aceite;
	}

	public String getAgenciaCedente() {
		return agenciaCedente;
	}

	/**
	 * Returns the Long banco, which is separate from the String returned by getCodBanco.
	 */
	public Long getBanco() {
		return banco;
	}

	public String getCarteira() {
		return carteira;
	}

	public String getCedente() {
		return cedente;
	}

	public String getCentroDeCusto() {
		return centroDeCusto;
	}

	public String getCip() {
		return cip;
	}

	public String getCnpjCedente() {
		return cnpjCedente;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public String getCodBanco() {
		return codBanco;
	}

	public Long getCodBoleto() {
		return codBoleto;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public String getCodResponsavelFinanceiro() {
		return codResponsavelFinanceiro;
	}

	public String getComunicado() {
		return comunicado;
	}

	public String getContaBanco() {
		return contaBanco;
	}

	public String getCpfResponsavel() {
		return cpfResponsavel;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public Date getDataProc() {
		return dataProc;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public String getEnderecoCedente() {
		return enderecoCedente;
	}

	public String getEnderecoSacado() {
		return enderecoSacado;
	}

	public String getEspecieDoc() {
		return especieDoc;
	}

	public List<EspecificacaoValorTD> getEspecificacaoValorList() {
		return especificacaoValorList;
	}

	public String getFaxCedente() {
		return faxCedente;
	}

	public String getFoneCedente() {
		return foneCedente;
	}

	/**
	 * May return null when setImprimeCip was never called; the cip text itself is a separate
	 * field.
	 */
	public Boolean getImprimeCip() {
		return imprimeCip;
	}

	public Boolean getImprimeValorDoc() {
		return imprimeValorDoc;
	}

	/**
	 * May return null; it is not derived from whether alunosBoletoList is empty.
	 */
	public Boolean getImprimeListaAlunos() {
		return imprimeListaAlunos;
	}

	public String getInscricaoEstadualCedente() {
		return inscricaoEstadualCedente;
	}

	public String getInscricaoMunicipalCedente() {
		return inscricaoMunicipalCedente;
	}

	public String getInstrucaoD0() {
		return instrucaoD0;
	}

	public String getInstrucaoD1() {
		return instrucaoD1;
	}

	public String getInstrucaoD2() {
		return instrucaoD2;
	}

	public String getInstrucaoD3() {
		return instrucaoD3;
	}

	public String getInstrucaoD4() {
		return instrucaoD4;
	}

	public String getInstrucaoD5() {
		return instrucaoD5;
	}

	public String getInstrucoes() {
		return instrucoes;
	}

	public String getIpte() {
		return ipte;
	}

	public String getLocalPagamento() {
		return localPagamento;
	}

	public String getMensCabec() {
		return mensCabec;
	}

	public Short getModelo() {
		return modelo;
	}

	public String getNomeBanco() {
		return nomeBanco;
	}

	public String getNomeCompleto() {
		return nomeCompleto;
	}

	public String getNomeCurso() {
		return nomeCurso;
	}

	public String getNomeSacado() {
		return nomeSacado;
	}

	public String getNossoNumero() {
		return nossoNumero;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public String getNumeroFatura() {
		return numeroFatura;
	}

	public String getNumeroGeradorCodBarra() {
		return numeroGeradorCodBarra;
	}

	public String getParcela() {
		return parcela;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public String getTaxaPermanencia() {
		return taxaPermanencia;
	}

	public String getTituloAutenticacao() {
		return tituloAutenticacao;
	}

	public String getTituloCodigoBaixa() {
		return tituloCodigoBaixa;
	}

	public String getTituloNossoNumero() {
		return tituloNossoNumero;
	}

	public String getTituloSacado() {
		return tituloSacado;
	}

	public String getTituloSacadorAvalista() {
		return tituloSacadorAvalista;
	}

	public String getTituloUsoBanco() {
		return tituloUsoBanco;
	}

	public String getUnidade() {
		return unidade;
	}

	public String getUsoBanco() {
		return usoBanco;
	}

	/**
	 * Returns the exact BigDecimal given to setValorDoc, with its scale unchanged and no rounding.
	 */
	public BigDecimal getValorDoc() {
		return valorDoc;
	}

	/**
	 * Returns only what setValorDocFormatado stored. It is never built from valorDoc here, so it
	 * can be null or stale while valorDoc is set.
	 */
	public String getValorDocFormatado() {
		return valorDocFormatado;
	}

	public void setAceite(String aceite) {
		this.aceite = aceite;
	}

	public void setAgenciaCedente(String agenciaCedente) {
		this.agenciaCedente = agenciaCedente;
	}

	public void setBanco(Long banco) {
		this.banco = banco;
	}

	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	public void setCedente(String cedente) {
		this.cedente = cedente;
	}

	public void setCentroDeCusto(String centroDeCusto) {
		this.centroDeCusto = centroDeCusto;
	}

	public void setCip(String cip) {
		this.cip = cip;
	}

	public void setCnpjCedente(String cnpjCedente) {
		this.cnpjCedente = cnpjCedente;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public void setCodBanco(String codBanco) {
		this.codBanco = codBanco;
	}

	public void setCodBoleto(Long codBoleto) {
		this.codBoleto = codBoleto;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public void setCodResponsavelFinanceiro(String codResponsavelFinanceiro) {
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
	}

	public void setComunicado(String comunicado) {
		this.comunicado = comunicado;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	public void setCpfResponsavel(String cpfResponsavel) {
		this.cpfResponsavel = cpfResponsavel;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public void setDataProc(Date dataProc) {
		this.dataProc = dataProc;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public void setEnderecoCedente(String enderecoCedente) {
		this.enderecoCedente = enderecoCedente;
	}

	public void setEnderecoSacado(String enderecoSacado) {
		this.enderecoSacado = enderecoSacado;
	}

	public void setEspecieDoc(String especieDoc) {
		this.especieDoc = especieDoc;
	}

	public void setEspecificacaoValorList(List<EspecificacaoValorTD> especificacaoValorList) {
		this.especificacaoValorList = especificacaoValorList;
	}

	public void setFaxCedente(String faxCedente) {
		this.faxCedente = faxCedente;
	}

	public void setFoneCedente(String foneCedente) {
		this.foneCedente = foneCedente;
	}

	public void setImprimeCip(Boolean imprimeCip) {
		this.imprimeCip = imprimeCip;
	}

	public void setImprimeValorDoc(Boolean imprimeValorDoc) {
		this.imprimeValorDoc = imprimeValorDoc;
	}

	public void setImprimeListaAlunos(Boolean imprimeListaAlunos) {
		this.imprimeListaAlunos = imprimeListaAlunos;
	}

	public void setInscricaoEstadualCedente(String inscricaoEstadualCedente) {
		this.inscricaoEstadualCedente = inscricaoEstadualCedente;
	}

	public void setInscricaoMunicipalCedente(String inscricaoMunicipalCedente) {
		this.inscricaoMunicipalCedente = inscricaoMunicipalCedente;
	}

	public void setInstrucaoD0(String instrucaoD0) {
		this.instrucaoD0 = instrucaoD0;
	}

	public void setInstrucaoD1(String instrucaoD1) {
		this.instrucaoD1 = instrucaoD1;
	}

	public void setInstrucaoD2(String instrucaoD2) {
		this.instrucaoD2 = instrucaoD2;
	}

	public void setInstrucaoD3(String instrucaoD3) {
		this.instrucaoD3 = instrucaoD3;
	}

	public void setInstrucaoD4(String instrucaoD4) {
		this.instrucaoD4 = instrucaoD4;
	}

	public void setInstrucaoD5(String instrucaoD5) {
		this.instrucaoD5 = instrucaoD5;
	}

	public void setInstrucoes(String instrucoes) {
		this.instrucoes = instrucoes;
	}

	public void setIpte(String ipte) {
		this.ipte = ipte;
	}

	public void setLocalPagamento(String localPagamento) {
		this.localPagamento = localPagamento;
	}

	public void setMensCabec(String mensCabec) {
		this.mensCabec = mensCabec;
	}

	public void setModelo(Short modelo) {
		this.modelo = modelo;
	}

	public void setNomeBanco(String nomeBanco) {
		this.nomeBanco = nomeBanco;
	}

	public void setNomeCompleto(String nomeCompleto) {
		this.nomeCompleto = nomeCompleto;
	}

	public void setNomeCurso(String nomeCurso) {
		this.nomeCurso = nomeCurso;
	}

	public void setNomeSacado(String nomeSacado) {
		this.nomeSacado = nomeSacado;
	}

	public void setNossoNumero(String nossoNumero) {
		this.nossoNumero = nossoNumero;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public void setNumeroFatura(String numeroFatura) {
		this.numeroFatura = numeroFatura;
	}

	public void setNumeroGeradorCodBarra(String numeroGeradorCodBarra) {
		this.numeroGeradorCodBarra = numeroGeradorCodBarra;
	}

	public void setParcela(String parcela) {
		this.parcela = parcela;
	}

	public void setQuantidade(String quantidade) {
		this.quantidade = quantidade;
	}

	public void setTaxaPermanencia(String taxaPermanencia) {
		this.taxaPermanencia = taxaPermanencia;
	}

	public void setTituloAutenticacao(String tituloAutenticacao) {
		this.tituloAutenticacao = tituloAutenticacao;
	}

	public void setTituloCodigoBaixa(String tituloCodigoBaixa) {
		this.tituloCodigoBaixa = tituloCodigoBaixa;
	}

	public void setTituloNossoNumero(String tituloNossoNumero) {
		this.tituloNossoNumero = tituloNossoNumero;
	}

	public void setTituloSacado(String tituloSacado) {
		this.tituloSacado = tituloSacado;
	}

	public void setTituloSacadorAvalista(String tituloSacadorAvalista) {
		this.tituloSacadorAvalista = tituloSacadorAvalista;
	}

	public void setTituloUsoBanco(String tituloUsoBanco) {
		this.tituloUsoBanco = tituloUsoBanco;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public void setUsoBanco(String usoBanco) {
		this.usoBanco = usoBanco;
	}

	/**
	 * Accepts any BigDecimal, including negative values, null or any number of decimal places.
	 * Formatting and rounding, if needed, happen outside this class.
	 */
	public void setValorDoc(BigDecimal valorDoc) {
		this.valorDoc = valorDoc;
	}

	/**
	 * Setting this text leaves valorDoc untouched, so callers changing the amount must refresh
	 * both.
	 */
	public void setValorDocFormatado(String valorDocFormatado) {
		this.valorDocFormatado = valorDocFormatado;
	}

	/**
	 * @return the codTurno
	 */
	public String getCodTurno() {
		return codTurno;
	}

	/**
	 * @param codTurno the codTurno to set
	 */
	public void setCodTurno(String codTurno) {
		this.codTurno = codTurno;
	}

	/**
	 * @return the anoParcela
	 */
	public Short getAnoParcela() {
		return anoParcela;
	}

	/**
	 * @param anoParcela the anoParcela to set
	 */
	public void setAnoParcela(Short anoParcela) {
		this.anoParcela = anoParcela;
	}

	/**
	 * @return the mesParcela
	 */
	public Byte getMesParcela() {
		return mesParcela;
	}

	/**
	 * @param mesParcela the mesParcela to set
	 */
	public void setMesParcela(Byte mesParcela) {
		// No check limits the value to 1 through 12; any Byte, including null, is stored.
		this.mesParcela = mesParcela;
	}

	/**
	 * @return the numeroParcela
	 */
	public Long getNumeroParcela() {
		return numeroParcela;
	}

	/**
	 * @param numeroParcela the numeroParcela to set
	 */
	public void setNumeroParcela(Long numeroParcela) {
		// Stored independently of parcela and tipoParcela; no combination of them is validated.
		this.numeroParcela = numeroParcela;
	}

	/**
	 * @return the tipoParcela
	 */
	public String getTipoParcela() {
		return tipoParcela;
	}

	/**
	 * @param tipoParcela the tipoParcela to set
	 */
	public void setTipoParcela(String tipoParcela) {
		this.tipoParcela = tipoParcela;
	}

	/**
	 * @return the codTurnoAluno
	 */
	public String getCodTurnoAluno() {
		return codTurnoAluno;
	}

	/**
	 * @param codTurnoAluno the codTurnoAluno to set
	 */
	public void setCodTurnoAluno(String codTurnoAluno) {
		this.codTurnoAluno = codTurnoAluno;
	}

	/**
	 * @return the turmaPreferencial
	 */
	public String getTurmaPreferencial() {
		return turmaPreferencial;
	}

	/**
	 * @param turmaPreferencial the turmaPreferencial to set
	 */
	public void setTurmaPreferencial(String turmaPreferencial) {
		this.turmaPreferencial = turmaPreferencial;
	}

	/**
	 * @return the textoDuplicataFiduciaria
	 */
	public String getTextoDuplicataFiduciaria() {
		return textoDuplicataFiduciaria;
	}

	/**
	 * @param textoDuplicataFiduciaria the textoDuplicataFiduciaria to set
	 */
	public void setTextoDuplicataFiduciaria(String textoDuplicataFiduciaria) {
		this.textoDuplicataFiduciaria = textoDuplicataFiduciaria;
	}

	/**
	 * @return the numDocDebitos
	 */
	public BigDecimal getNumDocDebitos() {
		// A BigDecimal here, while numeroDocumento is a String; the two are independent fields.
		return numDocDebitos;
	}

	/**
	 * @param numDocDebitos the numDocDebitos to set
	 */
	public void setNumDocDebitos(BigDecimal numDocDebitos) {
		this.numDocDebitos = numDocDebitos;
	}

	/**
	 * @return the identContabilDebitos
	 */
	public String getIdentContabilDebitos() {
		return identContabilDebitos;
	}

	/**
	 * @param identContabilDebitos the identContabilDebitos to set
	 */
	public void setIdentContabilDebitos(String identContabilDebitos) {
		this.identContabilDebitos = identContabilDebitos;
	}

	/**
	 * @return the valorTotalDebitos
	 */
	public BigDecimal getValorTotalDebitos() {
		return valorTotalDebitos;
	}

	/**
	 * @param valorTotalDebitos the valorTotalDebitos to set
	 */
	public void setValorTotalDebitos(BigDecimal valorTotalDebitos) {
		// Replaces the total outright; earlier values are not added to it.
		this.valorTotalDebitos = valorTotalDebitos;
	}

	public Boolean getExibeCobrancasVencidas() {
		return exibeCobrancasVencidas;
	}

	public void setExibeCobrancasVencidas(Boolean exibeCobrancasVencidas) {
		this.exibeCobrancasVencidas = exibeCobrancasVencidas;
	}

	public Boolean getExibeUltimosPagtos() {
		return exibeUltimosPagtos;
	}

	public void setExibeUltimosPagtos(Boolean exibeUltimosPagtos) {
		this.exibeUltimosPagtos = exibeUltimosPagtos;
	}

	/**
	 * @return the qtdAlunosBoletoList
	 */
	public Short getQtdAlunosBoletoList() {
		return qtdAlunosBoletoList;
	}

	/**
	 * @param qtdAlunosBoletoList the qtdAlunosBoletoList to set
	 */
	public void setQtdAlunosBoletoList(Short qtdAlunosBoletoList) {
		// Call this alongside setAlunosBoletoList when both are read, since neither setter updates
		// the other.
		this.qtdAlunosBoletoList = qtdAlunosBoletoList;
	}
	
}
