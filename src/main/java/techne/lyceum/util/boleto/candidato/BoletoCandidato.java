package techne.lyceum.util.boleto.candidato;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_nosso_numero_vest;
import techne.lyceum.data.storedprocedures.Gera_valor_inscricao_vestibula;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Base for candidate boletos. Bank data, amount and due date are resolved when the object is
 * built. nossoNumero, ipte and codBarras start null and are filled in by subclasses.
 */
public abstract class BoletoCandidato {

    private Repositorio repositorio;
    private ServicoData servicoData;
    private ServicoOpcoes servicoOpcoes;
    private ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO;

    protected String candidato;
    protected String concurso;
    protected Date dataInscricao;
    protected Long numDiasVencBoleto;
    protected Date boletoDiaVencimento;
    protected String codigoBoleto;
    protected String codigoBanco;
    protected String carteira;
    protected String agencia;
    protected String contaBanco;
    protected String convenio;
    protected BigDecimal valorDoc;
    protected Date dataDocumento;
    protected Date dataProcessamento;
    protected Date dataVencimento;
    protected Date dataVencimentoAnterior;
    protected String nossoNumero;
    protected String ipte;
    protected String codBarras;
    protected boolean imprimeValorNoCodigoBarras;

    /**
     * Assignment order matters. The amount lookup needs concurso and candidato, and the due date
     * needs the day count and fixed date, so both are set first. Both calls query the repository.
     */
    protected BoletoCandidato(String codigoBanco, Ly_concurso dadosConcurso, Ly_candidato dadosCandidato, Repositorio repositorio, ServicoData servicoData
            , ServicoOpcoes servicoOpcoes, ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO, BigDecimal valorBoleto) {
        this.repositorio = repositorio;
        this.servicoData = servicoData;
        this.servicoOpcoes = servicoOpcoes;
        this.servicoOpcoesBoletoDAO = servicoOpcoesBoletoDAO;

        this.codigoBanco = codigoBanco;
        this.candidato = dadosCandidato.getCandidato();
        this.concurso = dadosConcurso.getConcurso();
        this.dataInscricao = dadosCandidato.getDt_inscricao();
        this.numDiasVencBoleto = dadosConcurso.getN_dias_venc_bol();
        this.boletoDiaVencimento = dadosConcurso.getBoleto_dia_vencimento();
        // The boleto code is the candidate code itself.
        this.codigoBoleto = dadosCandidato.getCandidato();
        this.carteira = dadosConcurso.getBoleto_carteira();
        this.agencia = Formatador.getDigitosNumericosInteiro(dadosConcurso.getBoleto_agencia());
        this.contaBanco = Formatador.desformatarContaBanco(dadosConcurso.getBoleto_conta_banco());
        this.convenio = dadosConcurso.getBoleto_convenio();
        // The amount is only looked up when no valorBoleto is passed in.
        if (Validacoes.ehNullOuVazio(valorBoleto)) {
            this.valorDoc = this.obterValorDocBoleto(dadosConcurso.getBoleto_valor());
        } else {
            this.valorDoc = valorBoleto;
        }
        this.dataDocumento = this.servicoData.getDataHoraCorrenteDate();
        this.dataProcessamento = this.servicoData.getDataHoraCorrenteDate();
        this.dataVencimento = this.obterDataVencimentoBoleto();
        this.dataVencimentoAnterior = dadosCandidato.getBol_dt_venc();
        this.nossoNumero = null;
        this.ipte = null;
        this.codBarras = null;
        this.imprimeValorNoCodigoBarras = true;
    }

    public String getCandidato() {
        return candidato;
    }

    public void setCandidato(String candidato) {
        this.candidato = candidato;
    }

    public String getConcurso() {
        return concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    public Date getDataInscricao() {
        return dataInscricao;
    }

    public void setDataInscricao(Date dataInscricao) {
        this.dataInscricao = dataInscricao;
    }

    public Long getNumDiasVencBoleto() {
        return numDiasVencBoleto;
    }

    public void setNumDiasVencBoleto(Long numDiasVencBoleto) {
        this.numDiasVencBoleto = numDiasVencBoleto;
    }

    public Date getBoletoDiaVencimento() {
        return boletoDiaVencimento;
    }

    public void setBoletoDiaVencimento(Date boletoDiaVencimento) {
        this.boletoDiaVencimento = boletoDiaVencimento;
    }

    public String getCodigoBoleto() {
        return codigoBoleto;
    }

    public void setCodigoBoleto(String codigoBoleto) {
        this.codigoBoleto = codigoBoleto;
    }

    public String getCodigoBanco() {
        return codigoBanco;
    }

    public void setCodigoBanco(String codigoBanco) {
        this.codigoBanco = codigoBanco;
    }

    public String getCarteira() {
        return carteira;
    }

    public void setCarteira(String carteira) {
        this.carteira = carteira;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getContaBanco() {
        return contaBanco;
    }

    public void setContaBanco(String contaBanco) {
        this.contaBanco = contaBanco;
    }

    public String getConvenio() {
        return convenio;
    }

    public void setConvenio(String convenio) {
        this.convenio = convenio;
    }

    public BigDecimal getValorDoc() {
        return valorDoc;
    }

    public void setValorDoc(BigDecimal valorDoc) {
        this.valorDoc = valorDoc;
    }

    public Date getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(Date dataDocumento) {
        this.dataDocumento = dataDocumento;
    }

    public Date getDataProcessamento() {
        return dataProcessamento;
    }

    public void setDataProcessamento(Date dataProcessamento) {
        this.dataProcessamento = dataProcessamento;
    }

    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public Date getDataVencimentoAnterior() {
        return dataVencimentoAnterior;
    }

    public void setDataVencimentoAnterior(Date dataVencimentoAnterior) {
        this.dataVencimentoAnterior = dataVencimentoAnterior;
    }

    public String getNossoNumero() {
        return nossoNumero;
    }

    public Long getNossoNumeroLong() {
        String strNN = this.getNossoNumero();
        // Returns null for a null or non-numeric nosso número instead of throwing.
        return Validacoes.ehNumerico(strNN) ? new Long(strNN) : null;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    public String getIpte() {
        return ipte;
    }

    public void setIpte(String ipte) {
        this.ipte = ipte;
    }

    public String getCodBarras() {
        return codBarras;
    }

    public void setCodBarras(String codBarras) {
        this.codBarras = codBarras;
    }

    /**
     * The due date starts as today without time plus numDiasVencBoleto if that is set, or else the
     * contest's fixed date. It then moves forward one day at a time until it is neither a weekend
     * nor a LY_FERIADO row of type 'Feriado'. For example, a Saturday becomes Monday, or Tuesday
     * if that Monday is a holiday.
     */
    private Date obterDataVencimentoBoleto() {
        Date dtVencBoleto = null;
        if (!Validacoes.ehNullOuVazio(this.numDiasVencBoleto)) {
            dtVencBoleto = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(), this.numDiasVencBoleto.intValue());
        } else {
            dtVencBoleto = this.boletoDiaVencimento;
        }
        boolean continuaLoopFeriado = true;
        while (continuaLoopFeriado) {
            String sqlFeriado = new StringBuilder(" SELECT 1 FROM LY_FERIADO ").append(" WHERE TIPO = 'Feriado'   ")
                                                                                .append(" AND DATA = :data ").toString();
            Map<String, Object> pars = new HashMap<String, Object>();
            pars.put("data", dtVencBoleto);

            Boolean ehFeriado = repositorio.existeRegistroSql(sqlFeriado, pars);

            if (ehFeriado || DataUtil.ehDiaFimDeSemana(dtVencBoleto)) {
                //Pula a data para o próximo dia e volta ao começo do loop
                //Dessa forma, valida se a data corresponde a um feriado ou fds
                dtVencBoleto = DataUtil.adicionaDias(dtVencBoleto, 1);
                continue;
            }

            continuaLoopFeriado = false;
        }
        return dtVencBoleto;
    }

    /**
     * Obtém o valor do boleto. Parte do campo LY_CURSO_VEST.VALOR_INSCRICAO do curso de opção de ordem 1; se esse
     * valor for positivo, ele é trocado pelo valor dos dados do concurso. Em seguida faz a chamada a procedure
     * gera_valor_inscricao_vestibula e, se ela retornar um valor positivo, o utiliza. Se ao final não houver valor,
     * usa o valor obtido dos dados do concurso
     */
    private BigDecimal obterValorDocBoleto(BigDecimal valorBoletoConcurso) {
        //Obtém o valor de inscrição do curso de opção de ordem 1
        String sql1 = new StringBuilder
            (" SELECT c.VALOR_INSCRICAO, 0 AS VALOR  FROM LY_OPCOES_VEST o  JOIN LY_CURSO_VEST c ON o.CURSO_VEST = c.CURSO_VEST")
                      .append("                      AND o.CONCURSO = c.CONCURSO  WHERE o.ORDEM = 1").append("    AND o.CONCURSO = :concurso")
                      .append("    AND o.CANDIDATO = :candidato ").toString();
        Map<String, Object> pars1 = new HashMap<String, Object>();
        pars1.put("concurso", this.concurso);
        pars1.put("candidato", this.candidato);

        Object objSql1 = this.repositorio.buscaPrimeiroCampoSql(sql1, pars1);

        BigDecimal valorBoleto = objSql1 != null ? (BigDecimal) objSql1 : null;
        if (!Validacoes.ehNullOuVazio(valorBoleto) && valorBoleto.compareTo(new BigDecimal(0)) > 0) {
            valorBoleto = valorBoletoConcurso;
        }

        //Obtém a outra faculdade atrelada às opções
        Ly_opcoes opcoes = this.servicoOpcoes.obterOpcoes("", "");
        String sql2 =
            new StringBuilder(" SELECT ouf.OUTRA_FACULDADE  FROM LY_OUTRAS_FACULDADES ouf ")
                .append(" JOIN LY_OPCOES op ON ouf.OUTRA_FACULDADE = op.OUTRA_FACULDADE ").append(" WHERE op.CHAVE = :chave ").toString();
        Map<String, Object> pars2 = new HashMap<String, Object>();
        pars2.put("chave", opcoes.getChave());

        String outraFaculdade = (String) this.repositorio.buscaPrimeiroCampoSql(sql2, pars2);
        //Executa a proc para obter o valor do boleto do candidato
        Gera_valor_inscricao_vestibula.Params parsEp = new Gera_valor_inscricao_vestibula.Params();
        parsEp.setP_cod_candidato(this.candidato);
        parsEp.setP_concurso(this.concurso);
        parsEp.setP_outra_faculdade(outraFaculdade);

        Gera_valor_inscricao_vestibula.execute(repositorio, parsEp);

        String erroEp = parsEp.getP_msg_erro();
        // An error message from the procedure aborts the lookup; no amount is returned.
        if (!Validacoes.ehNullOuVazio(erroEp)) {
            throw new LyceumException(erroEp);
        }

        BigDecimal valorBoletoEp = parsEp.getP_valor_inscricao();
        // Only a positive procedure result replaces the current amount; zero or negative keeps it.
        if (!Validacoes.ehNullOuVazio(valorBoletoEp) && valorBoletoEp.compareTo(new BigDecimal(0)) > 0) {
            valorBoleto = valorBoletoEp;
        }

        // The contest value is the last fallback when nothing else gave an amount.
        if (Validacoes.ehNullOuVazio(valorBoleto) && !Validacoes.ehNullOuVazio(valorBoletoConcurso)) {
            valorBoleto = valorBoletoConcurso;
        }

        return valorBoleto;
    }

    protected Ly_opcoes_boleto obterOpcoesBoleto() {
        return this.servicoOpcoesBoletoDAO.obterOpcoesBoleto(this.codigoBanco, this.agencia, this.contaBanco, this.carteira);
    }

    /**
     * tipo names the counter that is read. An empty result is turned into a LyceumException rather
     * than returned as null.
     */
    protected BigDecimal obterNumeroGetNumero(String tipo) {
        Get_numero.Params pars = new Get_numero.Params();
        pars.setP_tipo(tipo);
        pars.setP_base("0");

        Get_numero.execute(this.repositorio, pars);

        BigDecimal retorno = pars.getP_lastnum();
        if (Validacoes.ehNullOuVazio(retorno)) {
            throw new LyceumException(MensagemLyceum.getReplace("GeraBoletoCandidato.boleto.erro.get.numero", tipo));
        }
        return retorno;
    }

    protected String epANossoNumeroVest(String banco, String nossoNumeroAtual) {
        A_nosso_numero_vest.Params pars = new A_nosso_numero_vest.Params();
        pars.setP_agencia(this.getAgencia());
        pars.setP_banco(new BigDecimal(banco));
        pars.setP_candidato(this.getCandidato());
        pars.setP_carteira(this.getCarteira());
        pars.setP_concurso(this.getConcurso());
        pars.setP_conta(this.getContaBanco());
        pars.setP_convenio(this.getConvenio());
        // A non-numeric or null current number is sent as null.
        pars.setP_nosso_numero(Validacoes.ehNumerico(nossoNumeroAtual) ? new BigDecimal(nossoNumeroAtual) : null);

        A_nosso_numero_vest.execute(this.repositorio, pars);

        // Null when the procedure returns nothing; otherwise the integer part as text.
        return Validacoes.ehNullOuVazio(pars.getP_nosso_numero()) ? null : String.valueOf(pars.getP_nosso_numero().intValue());
    }

    /**
     * Calcula o dígito verificador módulo 10
     *
     * @param numero número base
     * @return dígito verificador
     */
    protected String digitoVerificador10(String numero) {
        int multiplicador = 2;
        long soma = 0;
        long num = 0;
        // Surrounding spaces are ignored, but any other non-digit makes Long.parseLong throw.
        numero = numero.trim();

        // Weights alternate 2, 1, 2 and so on from the rightmost digit. A product of two digits,
        // at most 18, counts as the sum of its digits, so 14 adds 1 + 4.
        for (int i = (numero.length() - 1); i >= 0; i--) {
            num = multiplicador * Long.parseLong(numero.substring(i, i + 1));
            if (multiplicador == 2) {
                multiplicador = 1;
            } else {
                multiplicador = 2;
            }
            soma += ((num / 10) + (num % 10));
        }

        if (soma % 10 == 0) {
            return "0";
        }

        // Distance to the next multiple of ten, so the result is 1 to 9. For example, "12" gives 4
        // + 1 = 5, then 10 - 5 = 5; "123" sums to 10 and gives "0".
        num = (soma / 10 + 1) * 10;

        return String.valueOf(num - soma);
    }

    /**
     * Calcula o dígito verificador módulo 11, com pesos de 2 a 9
     *
     * @param numero número base
     * @return dígito verificador
     */
    protected String digitoVerificador1129(String numero) {
        int multiplicador = 2;
        long aux = 0;
        for (int i = numero.length() - 1; i >= 0; i--) {
            // Weights run 2 to 9 from the rightmost digit and then start again at 2.
            aux += (multiplicador * Integer.parseInt(numero.substring(i, i + 1)));
            if (multiplicador == 9) {
                multiplicador = 2;
            } else {
                multiplicador++;
            }
        }

        // (10 × sum) mod 11 equals 11 minus (sum mod 11), or 0 when that remainder is 0. For
        // example, "123" sums to 6 + 6 + 4 = 16, and 160 mod 11 = 6. A result of 10 is written as
        // 0, so the digit is always 0 to 9.
        int dv1129 = ((int) aux * 10) % 11;
        if (dv1129 == 10) {
            dv1129 = 0;
        }

        return String.valueOf(dv1129);
    }

}
