package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.data.storedprocedures.S_boleto_unidade_fisica;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;
import techne.lyceum.util.boleto.Banco;
import techne.lyceum.util.boleto.BancoFactory;

/**
 * Builds the map of values used to print a candidate's boleto.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

    private Repositorio repositorio;
    private ServicoRelacionamento servicoRelacionamento;
    private ServicoMunicipio servicoMunicipio;

    /**
     * Returns null when the candidate has no row. Throws when a code is blank or the bank is not
     * supported. The payer is replaced by a related person when one exists.
     */
    @Override
    @Transactional
    public DataMap obterDadosImpressaoBoletoCandidato(String candidato, String concurso) {

        // Valida os parâmetros recebidos
        LyceumException lex = new LyceumException();
        // Errors are collected in lex and thrown together on the next lines, so both missing codes
        // are reported at once.
        Validacoes.validarCampoObrigatorio(candidato, "Código do Candidato", lex);
        Validacoes.validarCampoObrigatorio(concurso, "Código do Concurso", lex);
        Validacoes.lancarLyceumException(lex);

        // Inner joins mean a row exists only when the candidate has a first-choice option (ORDEM =
        // 1), a course, a teaching unit and a bank account matching the contest. The unit, bank
        // and municipality joins are optional. A missing convenio becomes '0'.
        String sql1 = " SELECT DISTINCT cur.FACULDADE                    AS unidade, \n\r" +
                "                 cand.CANDIDATO                   AS codBoleto, \n\r" +
                "                 conc.MODELO_BOLETO               AS modeloBoleto, \n\r" +
                "                 cand.BOLETO_VALOR                AS valorSacado, \n\r" +
                "                 cand.BOLETO_VALOR                AS valorDoc, \n\r" +
                "                 conc.BOLETO_INSTRUCOES           AS instrucoes, \n\r" +
                "                 conc.BOLETO_CARTEIRA             AS carteira, \n\r" +
                "                 cand.BOLETO_NOSSO_NUMERO         AS nossoNumero, \n\r" +
                "                 'N'                              AS debitoAutomatico, \n\r" +
                "                 ISNULL(conc.BOLETO_CONVENIO,'0') AS idInstituicao, \n\r" +
                "                 GETDATE()                        AS dataProc, \n\r" +
                "                 oc.TURMA_PREF                    AS turmaPreferencial, \n\r" +
                "                 cand.CANDIDATO                   AS codAluno, \n\r" +
                "                 oc.CURSO                         AS codCurso, \n\r" +
                "                 cur.NOME                         AS nomeCurso, \n\r" +
                "                 oc.SERIE                         AS codSerie, \n\r" +
                "                 oc.oferta_de_curso               AS ofertaCurso, " +
                "                 oc.TURNO                         AS codTurno, \n\r" +
                "                 oc.TURNO                         AS codTurnoAluno, \n\r" +
                "                 cand.PESSOA                      AS pessoaCandidato, \n\r" +
                "                 cand.NOME_COMPL                  AS nomeCompleto, \n\r" +
                "                 cand.ENDERECO                    AS enderecoAluno, \n\r" +
                "                 cand.END_NUM                     AS numeroEnderecoAluno, \n\r" +
                "                 cand.END_COMPL                   AS complementoEnderecoAluno, \n\r" +
                "                 cand.BAIRRO                      AS bairroAluno, \n\r" +
                "                 cand.CEP                         AS cepAluno, \n\r" +
                "                 cand.BOL_DT_VENC                 AS dataVencimento, \n\r" +
                "                 DATEPART(YY, cand.BOL_DT_VENC)   AS anoParcela, \n\r" +
                "                 DATEPART(MM, cand.BOL_DT_VENC)   AS mesParcela, \n\r" +
                "                 ban.BANCO                        AS codBanco, \n\r" +
                "                 ban.NOME                         AS nomeBanco, \n\r" +
                "                 conta.AGENCIA                    AS agencia, \n\r" +
                "                 conta.CONTA_BANCO                AS contaBanco, \n\r" +
                "                 conc.BOLETO_CONVENIO             AS codBeneficiario, \n\r" +
                "                 conta.TITULAR                    AS titularConta, \n\r" +
                "                 conta.CLASSIFICACAO              AS classificacao, \n\r" +
                "                 mun.NOME                         AS municipioSacado, \n\r" +
                "                 CONVERT(VARCHAR, mun.UF_SIGLA)   AS ufSacado, \n\r" +
                "                 cand.NOME_COMPL                  AS nomeSacado, \n\r" +
                "                 cand.CANDIDATO                   AS codResponsavelFinanceiro, \n\r" +
                "                 cand.ENDERECO                    AS enderecoSacado, \n\r" +
                "                 cand.END_NUM                     AS numeroEnderecoSacado, \n\r" +
                "                 cand.END_COMPL                   AS complementoEnderecoSacado, \n\r" +
                "                 cand.BAIRRO                      AS bairroSacado, \n\r" +
                "                 cand.CEP                         AS cepSacado, \n\r" +
                "                 cand.CPF                         AS cpfResponsavel, \n\r" +
                "                 ue.UNIDADE_ENS                   AS unidadeEns, \n\r" +
                "                 ISNULL(MANT.CGC,uf.CGC)          AS cnpjCedente, \n\r" +
                "                 uf.CCM                           AS inscricaoMunicipalCedente, \n\r" +
                "                 uf.INSCR_ESTADUAL                AS inscricaoEstadualCedente, \n\r" +
                "                 MANT.MANTENEDORA         AS mantenedora, \n\r" +
                "                 MANT.NOME_COMP             AS nomeMantenedora  \n\r" +
                " FROM LY_CANDIDATO cand  JOIN LY_CONCURSO conc ON cand.CONCURSO = conc.CONCURSO \n\r" +
                " JOIN LY_CONTA_BANCO conta ON conta.BANCO = conc.BOLETO_BANCO \n\r" +
                "                          AND conta.AGENCIA = conc.BOLETO_AGENCIA \n\r" +
                "                          AND conta.CONTA_BANCO = conc.BOLETO_CONTA_BANCO \n\r" +
                " JOIN LY_OPCOES_PROC_SELETIVO ops ON cand.CONCURSO = ops.CONCURSO \n\r" +
                "                                 AND cand.CANDIDATO = ops.CANDIDATO \n\r" +
                "                                 AND ops.ORDEM = 1 \n\r" +
                " JOIN LY_OFERTA_CURSO oc ON ops.OFERTA_DE_CURSO = oc.OFERTA_DE_CURSO \n\r" +
                " JOIN LY_CURSO cur ON oc.CURSO = cur.CURSO \n\r" +
                " JOIN LY_UNIDADE_ENSINO ue ON cur.FACULDADE = ue.UNIDADE_ENS \n\r" +
                " LEFT JOIN LY_UNIDADE_FISICA uf ON oc.UNIDADE_FISICA = uf.UNIDADE_FIS \n\r" +
                " LEFT JOIN LY_INSTITUICAO INST ON INST.OUTRA_FACULDADE = UF.OUTRA_FACULDADE \n\r" +
                " LEFT JOIN LY_MANTENEDORA MANT on INST.MANTENEDORA = MANT.MANTENEDORA \n\r" +
                " LEFT JOIN BANCOS ban ON conc.BOLETO_BANCO = ban.BANCO \n\r" +
                " LEFT JOIN MUNICIPIO mun ON cand.MUNICIPIO = mun.CODIGO " +

                " WHERE cand.CANDIDATO = :idCandidato ";
        Map<String, Object> pars1 = new HashMap<String, Object>();
        // Only the candidate code is bound. concurso takes part only in the required-field check
        // above.
        pars1.put("idCandidato", candidato);

        DataMap dadosBoleto = repositorio.buscaResultadoUnicoSql(sql1, pars1);

        // No matching row means no boleto data. The caller receives null and no exception is
        // thrown.
        if (dadosBoleto == null) {
            return null;
        }

        // O sacado passa a ser o pai, a mãe ou outra pessoa relacionada ao candidato, nessa ordem
        if (!Validacoes.ehNullOuVazio(dadosBoleto.get("pessoaCandidato"))
                && servicoRelacionamento.verificaSePossuiPessoasRelacionadas(dadosBoleto.getLong("pessoaCandidato"))) {
            // Only the first related person of each list is used. The search tries "PAI", then
            // "MAE", then any role (null), and stops at the first non-empty list.
            List<DataMap> listaRelacaoPapeis =
                    servicoRelacionamento.listarRelacionamentosDaPessoa(dadosBoleto.getLong("pessoaCandidato"), null,
                            "PAI");

            if (!Validacoes.ehNullOuVazio(listaRelacaoPapeis)) {
                Ly_pessoa dadosPai =
                        repositorio.buscarPorId(listaRelacaoPapeis.get(0).getLong("pessoa_papel"),
                                Ly_pessoa.class);
                // The state is null when the person's municipality is not found. municipioSacado
                // is never replaced here, so the concatenated address keeps the candidate's
                // municipality.
                dadosBoleto.put("ufSacado",
                        !servicoMunicipio.existeMunicipio(dadosPai.getEnd_municipio()) ? null
                                : servicoMunicipio.obterUfPorCodMunicipio(
                                dadosPai.getEnd_municipio()));
                dadosBoleto.put("nomeSacado", dadosPai.getNome_compl());
                // The responsible code becomes the related person's id as text, in place of the
                // candidate code.
                dadosBoleto.put("codResponsavelFinanceiro", dadosPai.getPessoa().toString());
                dadosBoleto.put("enderecoSacado", dadosPai.getEndereco());
                dadosBoleto.put("numeroEnderecoSacado", dadosPai.getEnd_num());
                dadosBoleto.put("complementoEnderecoSacado", dadosPai.getEnd_compl());
                dadosBoleto.put("bairroSacado", dadosPai.getBairro());
                dadosBoleto.put("cepSacado", dadosPai.getCep());
                dadosBoleto.put("cpfResponsavel", dadosPai.getCpf());
            } else {
                listaRelacaoPapeis =
                        servicoRelacionamento.listarRelacionamentosDaPessoa(dadosBoleto.getLong("pessoaCandidato"), null,
                                "MAE");

                if (!Validacoes.ehNullOuVazio(listaRelacaoPapeis)) {
                    Ly_pessoa dadosMae =
                            repositorio.buscarPorId(listaRelacaoPapeis.get(0).getLong("pessoa_papel"),
                                    Ly_pessoa.class);
                    dadosBoleto.put("ufSacado",
                            !servicoMunicipio.existeMunicipio(dadosMae.getEnd_municipio()) ? null
                                    : servicoMunicipio.obterUfPorCodMunicipio(
                                    dadosMae.getEnd_municipio()));
                    dadosBoleto.put("nomeSacado", dadosMae.getNome_compl());
                    dadosBoleto.put("codResponsavelFinanceiro", dadosMae.getPessoa().toString());
                    dadosBoleto.put("enderecoSacado", dadosMae.getEndereco());
                    dadosBoleto.put("numeroEnderecoSacado", dadosMae.getEnd_num());
                    dadosBoleto.put("complementoEnderecoSacado", dadosMae.getEnd_compl());
                    dadosBoleto.put("bairroSacado", dadosMae.getBairro());
                    dadosBoleto.put("cepSacado", dadosMae.getCep());
                    dadosBoleto.put("cpfResponsavel", dadosMae.getCpf());
                } else {
                    listaRelacaoPapeis = servicoRelacionamento.listarRelacionamentosDaPessoa(dadosBoleto.getLong("pessoaCandidato"), null, null);

                    if (!Validacoes.ehNullOuVazio(listaRelacaoPapeis)) {
                        Ly_pessoa dadosOutros =
                                repositorio.buscarPorId(listaRelacaoPapeis.get(0).getLong("pessoa_papel"),
                                        Ly_pessoa.class);
                        dadosBoleto.put("ufSacado",
                                !servicoMunicipio.existeMunicipio(dadosOutros.getEnd_municipio()) ? null
                                        : servicoMunicipio.obterUfPorCodMunicipio(
                                        dadosOutros.getEnd_municipio()));
                        dadosBoleto.put("nomeSacado", dadosOutros.getNome_compl());
                        dadosBoleto.put("codResponsavelFinanceiro", dadosOutros.getPessoa().toString());
                        dadosBoleto.put("enderecoSacado", dadosOutros.getEndereco());
                        dadosBoleto.put("numeroEnderecoSacado", dadosOutros.getEnd_num());
                        dadosBoleto.put("complementoEnderecoSacado", dadosOutros.getEnd_compl());
                        dadosBoleto.put("bairroSacado", dadosOutros.getBairro());
                        dadosBoleto.put("cepSacado", dadosOutros.getCep());
                        dadosBoleto.put("cpfResponsavel", dadosOutros.getCpf());
                    }
                }
            }
        }

        // The options are looked up with agencia and contaBanco exactly as the query returned
        // them. This lookup has to stay before the digit stripping below, or the keys would
        // change.
        Ly_opcoes_boleto opcoesBoleto =
                obterOpcoesDeBoleto(dadosBoleto.getShort("codBanco"),
                        dadosBoleto.getString("agencia"),
                        dadosBoleto.getString("contaBanco"),
                        dadosBoleto.getString("carteira"));

        // Devemos eliminar todos os caracteres não númericos
        // (underscores e traços) que passaram vindos do banco.
        dadosBoleto.put("contaBanco",
                Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("contaBanco")));
        dadosBoleto.put("agencia",
                Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("agencia")));
        // The '0' fallback from the query has no non-digits, so it passes through unchanged.
        dadosBoleto.put("idInstituicao",
                Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("idInstituicao")));

        boolean imprimeFaixaPagamentoAntecipado = true;
        if (opcoesBoleto != null) {
            boolean imprimeValorNoCodBarrasAux = false;
            if (opcoesBoleto.getImprime_valor_doc() != null && opcoesBoleto.getImprime_valor_doc().equals("S")) imprimeValorNoCodBarrasAux = true;
            else if (opcoesBoleto.getImprime_valor() != null && opcoesBoleto.getImprime_valor().equals("S")) imprimeValorNoCodBarrasAux = true;
            else imprimeValorNoCodBarrasAux = false;

            dadosBoleto.put("usoBanco", opcoesBoleto.getUso_banco());
            dadosBoleto.put("localPagamento", opcoesBoleto.getLocal_pagam());
            dadosBoleto.put("arquivoCobranca", opcoesBoleto.getArquivo_cobranca());
            dadosBoleto.put("codigoBaixa", opcoesBoleto.getCod_baixa());
            dadosBoleto.put("tipo21", opcoesBoleto.getTipo_21());
            dadosBoleto.put("ipteSemVencimentoSemValor",
                    opcoesBoleto.getIpte_sem_vencimento_sem_valor());
            dadosBoleto.put("imprimeObsBolsa", opcoesBoleto.getImprime_obs_bolsa());
            dadosBoleto.put("adicionaObsMulta", opcoesBoleto.getAdiciona_obs_multa());
            dadosBoleto.put("adicionaObsJuros", opcoesBoleto.getAdiciona_obs_juros());
            dadosBoleto.put("mensCabec", opcoesBoleto.getMens_cabec());
            // Only an exact "S" enables the early-payment band. Null or any other value disables
            // it.
            if ("S".equals(opcoesBoleto.getImprime_fx_pgto())) imprimeFaixaPagamentoAntecipado = true;
            else imprimeFaixaPagamentoAntecipado = false;
            dadosBoleto.put("aceite", opcoesBoleto.getAceite());
            dadosBoleto.put("especieDoc", opcoesBoleto.getEspecie_doc());

            // The model comes from the contest, not from the options. Without options the model is
            // fixed at 1.
            dadosBoleto.put("modelo", dadosBoleto.getShort("modeloBoleto"));
            dadosBoleto.put("cip", opcoesBoleto.getCip());
            dadosBoleto.put("imprimeValorDoc", opcoesBoleto.getImprime_valor_doc());
            // Set to true whether or not options exist.
            dadosBoleto.put("imprimeNomeCursoNoTituloSacado", Boolean.valueOf(true));
        } else {
            dadosBoleto.put("imprimeValorNoCodigoBarras", Boolean.valueOf(true));
            dadosBoleto.put("usoBanco", null);
            dadosBoleto.put("localPagamento", null);
            dadosBoleto.put("arquivoCobranca", null);
            dadosBoleto.put("codigoBaixa", null);
            dadosBoleto.put("tipo21", Boolean.valueOf(false));
            imprimeFaixaPagamentoAntecipado = false;
            dadosBoleto.put("aceite", null);
            dadosBoleto.put("especieDoc", null);

            dadosBoleto.put("modelo", 1);
            dadosBoleto.put("imprimeNomeCursoNoTituloSacado", Boolean.valueOf(true));
        }

        // This fills the payer's title and address from the student fields only when no payer name
        // is available.
        if (!Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
            dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeSacado"));
        } else {
            dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeAluno"));
            dadosBoleto.put("enderecoSacado", dadosBoleto.get("enderecoAluno"));
            dadosBoleto.put("numeroEnderecoSacado", dadosBoleto.get("numeroEnderecoAluno"));
            dadosBoleto.put("complementoEnderecoSacado", dadosBoleto.get("complementoEnderecoAluno"));
            dadosBoleto.put("bairroSacado", dadosBoleto.get("bairroAluno"));
            dadosBoleto.put("cepSacado", dadosBoleto.get("cepAluno"));
        }

        S_boleto_unidade_fisica.Params pars = new S_boleto_unidade_fisica.Params();
        pars.setP_unidade_fisica("N");
        S_boleto_unidade_fisica.execute(repositorio, pars);
        // The procedure writes back into p_unidade_fisica. It is preset to "N", so if the
        // procedure leaves it unchanged, concatenaCNPJaoCedente is false and the formatted CNPJ is
        // appended to the cedente further down.
        boolean concatenaCNPJaoCedente = !pars.getP_unidade_fisica().equals("N");
        dadosBoleto.put("concatenaCNPJaoCedente", concatenaCNPJaoCedente);

        boolean imprimeValorNoCodigoBarras;
        // This overwrites the value set in the no-options branch. The value is printed when the
        // options have imprime_valor set, or whenever the early-payment band is off. With no
        // options the band is always off, so the result is true.
        if ((opcoesBoleto != null && Formatador.stringToBoolean(opcoesBoleto.getImprime_valor())) || !imprimeFaixaPagamentoAntecipado) imprimeValorNoCodigoBarras = true;
        else imprimeValorNoCodigoBarras = false;
        dadosBoleto.put("imprimeValorNoCodigoBarras", imprimeValorNoCodigoBarras);

        // The unpadded code is kept under "banco" because codBanco is padded next and later
        // replaced by banco.getCodigo().
        dadosBoleto.put("banco", dadosBoleto.get("codBanco"));
        dadosBoleto.put("codBanco", Formatador.preencheComZerosAEsquerda(dadosBoleto.get(
                "codBanco").toString(), 3));
        // Uma vez em posse dos dados do candidato, geramos o boleto.
        Banco banco = BancoFactory.devolveBancoPorCodigo(dadosBoleto.getString("codBanco"), dadosBoleto);

        // Para o banco 033 nas carteiras 101 e 102, busca a mensagem de cabeçalho e a classificação da conta.
        if (dadosBoleto.getString("codBanco").equals("033") && (dadosBoleto.getString("carteira").equals("101") || dadosBoleto.getString("carteira").equals("102"))) {
        	
        	// Recupera a mensagem do Boleto.
        	String consultaMensCab = "SELECT MENS_CABEC FROM LY_OPCOES_BOLETO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco AND CARTEIRA = :carteira";
        	Map<String, Object> paramsMensCab = new HashMap<>();
        	paramsMensCab.put("banco", dadosBoleto.getString("codBanco"));
        	paramsMensCab.put("agencia", dadosBoleto.getString("agencia"));
        	paramsMensCab.put("contaBanco", dadosBoleto.getString("contaBanco"));
        	paramsMensCab.put("carteira", dadosBoleto.getString("carteira"));
        	String mensagemCab = (String) repositorio.buscaPrimeiroCampoSql(consultaMensCab, paramsMensCab);
        	dadosBoleto.put("mensCabec", mensagemCab);
        	
        	// Recupera o campo classificação da conta bancária.
        	String consultaClassif = "SELECT CLASSIFICACAO FROM LY_CONTA_BANCO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco";
        	Map<String, Object> paramsClassif = new HashMap<>();
        	paramsClassif.put("banco", dadosBoleto.getString("codBanco"));
        	paramsClassif.put("agencia", dadosBoleto.getString("agencia"));
        	paramsClassif.put("contaBanco", dadosBoleto.getString("contaBanco"));
        	String classificacao = (String) repositorio.buscaPrimeiroCampoSql(consultaClassif, paramsClassif);
        	dadosBoleto.put("classificacao", classificacao);

        }

        // The factory returns null for bank codes it does not handle. This aborts the whole
        // transaction.
        if (banco == null) {
            throw new LyceumInternalException("Banco não implementado!");
        }

        dadosBoleto.put("nomeBanco", banco.getNome());
        // From here on codBanco holds whatever code the Banco implementation reports.
        dadosBoleto.put("codBanco", banco.getCodigo());
        dadosBoleto.put("nossoNumero", banco.getNossoNumero());
        dadosBoleto.put("cedente", banco.getCedente());
        dadosBoleto.put("ipte", banco.getIpte());
        dadosBoleto.put("localPagamento", banco.getLocalPagamento());
        dadosBoleto.put("usoBanco", banco.getUsoBanco());
        dadosBoleto.put("numeroGeradorCodBarra", banco.getNumeroGeradorCodBarras());
        dadosBoleto.put("tituloNossoNumero", banco.getTituloNossoNumero());
        dadosBoleto.put("tituloUsoBanco", banco.getTituloUsoBanco());
        dadosBoleto.put("tituloSacadorAvalista", banco.getTituloSacadorAvalista());
        dadosBoleto.put("tituloCodigoBaixa", banco.getTituloCodigoBaixa());
        dadosBoleto.put("quantidade", banco.getQuantidade());
        dadosBoleto.put("agenciaCedente", banco.getAgenciaCedente());
        dadosBoleto.put("numeroDocumento", banco.getNumeroDocumento());
        // tituloSacado is overwritten again below with name plus CPF/CNPJ, so this value does not
        // reach the caller.
        dadosBoleto.put("tituloSacado", banco.getTituloSacado());
        dadosBoleto.put("valorDoc", banco.getValorDoc());

        dadosBoleto.put("imprimeCip", Boolean.valueOf(banco.isImprimeCip()));
        dadosBoleto.put("imprimeValorDoc", Boolean.valueOf(banco.isImprimeValorDoc()));
        // The discount instructions are copied only when the band is enabled. Otherwise those keys
        // stay absent from the map.
        if (imprimeFaixaPagamentoAntecipado) {
            dadosBoleto.put("instrucaoD0", banco.getInstrucaoDesconto0());
            dadosBoleto.put("instrucaoD1", banco.getInstrucaoDesconto1());
            dadosBoleto.put("instrucaoD2", banco.getInstrucaoDesconto2());
            dadosBoleto.put("instrucaoD3", banco.getInstrucaoDesconto3());
            dadosBoleto.put("instrucaoD4", banco.getInstrucaoDesconto4());
            dadosBoleto.put("instrucaoD5", banco.getInstrucaoDesconto5());
        }
        dadosBoleto.put("valorDoc", banco.getValorDoc());

        reaorganizaInstrucoes(dadosBoleto);

        // Padrão do boleto solicita ano / mes de referencia da parcela
        String parcela =
                dadosBoleto.get("anoParcela") + " / " + dadosBoleto.get("mesParcela");
        dadosBoleto.put("parcela", parcela);

        // Definição do endereco concatenado do sacado
        String enderecoSacado =
                Formatador.vaziaSeNull(Formatador.vaziaSeNull(dadosBoleto.get("enderecoSacado")) + ", "
                        + Formatador.vaziaSeNull(dadosBoleto.get("numeroEnderecoSacado")) + " "
                        + Formatador.vaziaSeNull(dadosBoleto.get("complementoEnderecoSacado")) + " - "
                        + Formatador.vaziaSeNull(dadosBoleto.get("bairroSacado")) + " - "
                        + Formatador.vaziaSeNull(dadosBoleto.get("municipioSacado")) + "   CEP: "
                        + Formatador.formataCep((String) dadosBoleto.get("cepSacado")));

        // Gera o endereco concatenado do cedente
        String consultaFacul =
                "SELECT fac.id.endereco as enderecoFacul, fac.id.endNum as numeroEnderecoFacul,fac.id.endCompl as complementoEnderecoFacul, fac.id.bairro as bairroFacul,fac.id.cep as cepFacul, fac.id.cgc as cnpjFacul, fac.id.fax as faxCedente, fac.id.fone as foneCedente, mun.nome as nomeMunicipio, fac.id.cgc as cnpjCedente, fac.id.ccm as inscricaoMunicipalCedente,fac.id.inscrEstadual as inscricaoEstadualCedente, mun.uf.uf as ufFacul FROM Faculdade fac, Municipio mun WHERE fac.id.municipio = mun.municipio AND fac.id.faculdade = :unidade";
        Map<String, Object> paramsFacul = new HashMap<String, Object>();
        String unidade = dadosBoleto.getString("unidade");
        paramsFacul.put("unidade", unidade);
        // When no faculty row is found, enderecoCedente stays empty and faxCedente and foneCedente
        // are not set.
        DataMap dadosFaculdade = repositorio.buscarResultadoUnicoMap(consultaFacul, paramsFacul);

        String enderecoCedente = "";

        if (!Validacoes.ehNullOuVazio(dadosFaculdade)) {
            enderecoCedente =
                    montaEnderecoCedente(dadosFaculdade);
            dadosBoleto.put("faxCedente", dadosFaculdade.get("faxCedente"));
            dadosBoleto.put("foneCedente", dadosFaculdade.get("foneCedente"));
        }

        // Tratando alguns dados que só entram quando há débito automático
        boolean debitoAutomatico =
                Formatador.charToBoolean(dadosBoleto.getCharacter(
                        "debitoAutomatico"));

        String tituloAutenticacao = "";
        if (debitoAutomatico) {
            // Não há autenticação mecânica, sendo assim, não tem IPTE.
            dadosBoleto.remove("ipte");
            dadosBoleto.remove("numeroGeradorCodBarra");

            // Preenche Nome na autenticacao mecanica
            tituloAutenticacao =
                    new StringBuilder("Este boleto será debitado em conta corrente no banco ").append(dadosBoleto.get("bancoResponsavel")).append(", agência ").append(dadosBoleto.get("agenciaResponsavel")).append("-").append(dadosBoleto.get("digitoVerificadorAgenciaResponsavel"))
                            .append(", conta corrente ").append(dadosBoleto.get("contaResponsavel")).append("-").append(dadosBoleto.get("digitoVerificadorContaResponsavel"))
                            .toString();

            // Operação de conta apenas se não nula.
            if (dadosBoleto.get("operacaoResponsavel") != null) {
                tituloAutenticacao =
                        new StringBuilder(tituloAutenticacao).append(", operação ").append(dadosBoleto.get("operacaoResponsavel"))
                                .toString();
            }
            dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
        } else {
            tituloAutenticacao = "Autenticaço Mecânica - Ficha de Compensaço";
            dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
        }

        // When there is no CPF, the document shown is the formatted cnpjResponsavel.
        if (Validacoes.ehNullOuVazio(dadosBoleto.get("cpfResponsavel"))) {
            dadosBoleto.put("cpfResponsavel",
                    Formatador.formataCnpj((String) dadosBoleto.get(
                            "cnpjResponsavel")));
        } else {
            dadosBoleto.put("cpfResponsavel",
                    Formatador.formataCpf((String) dadosBoleto.get("cpfResponsavel")));
        }

        // Preenche titulo sacado e forma enderecoSacado
        if (!Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
            // This has to run after the CPF/CNPJ formatting above, because the formatted document
            // is embedded here, e.g. "NAME - CPF/CNPJ: " followed by the formatted number.
            dadosBoleto.put("tituloSacado",
                    new StringBuilder(String.valueOf(dadosBoleto.getString("nomeSacado"))).append(" - CPF/CNPJ: ").append(dadosBoleto.getString("cpfResponsavel")).toString());
        } else {

            dadosBoleto.put("tituloSacado",
                    new StringBuilder(String.valueOf(dadosBoleto.getString("nomeAluno"))).append(" - CPF/CNPJ: ").append(dadosBoleto.getString("cpfResponsavel")).toString());
        }
        dadosBoleto.put("enderecoSacado", enderecoSacado);

        dadosBoleto.put("enderecoCedente", enderecoCedente);

        // Se não concatenado, o CNPJ formatado é acrescentado ao cedente;
        // senão, o CNPJ do cedente fica vazio.
        if (!concatenaCNPJaoCedente) {
            // cnpjCedente is still the query value, which prefers the mantenedora's CGC over the
            // physical unit's. The faculty CGC read above is not copied into the map.
            dadosBoleto.put("cnpjCedente",
                    Formatador.formataCnpj((String) dadosBoleto.get(
                            "cnpjCedente")));
            dadosBoleto.put("cedente",
                    new StringBuilder(String.valueOf(banco.getCedente())).append(" - CNPJ: ").append(dadosBoleto.getString("cnpjCedente"))
                            .toString());
        } else {
            dadosBoleto.put("cnpjCedente", "");
            dadosBoleto.put("cedente", banco.getCedente());
        }

        dadosBoleto.put("imprimeListaAlunos", Boolean.valueOf(false));

        return dadosBoleto;
    }

}
