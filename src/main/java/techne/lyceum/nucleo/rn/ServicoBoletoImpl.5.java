package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_altera_dados_boleto;
import techne.lyceum.data.storedprocedures.S_boleto_comunicado;
import techne.lyceum.data.storedprocedures.S_boleto_unidade_fisica;
import techne.lyceum.nucleo.modelo.Boleto;
import techne.lyceum.nucleo.modelo.ItemLancamento;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.td.EspecificacaoValorTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;
import techne.lyceum.util.boleto.Banco;
import techne.lyceum.util.boleto.BancoFactory;

/**
 * Assembles the data map used to print a boleto.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

	private Repositorio repositorio;

	@Override
	@Transactional
	public DataMap obterDadosImpressaoBoleto(Long boletoId) {
		if (boletoId == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do boleto"));
		}
		Boleto boleto = (Boleto) repositorio.buscarPorId(boletoId, Boleto.class);

		if (boleto == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.boleto.inexistente"));
		}

		Set<ItemLancamento> itemLancamentos = boleto.getItemLancamentos();
		if (itemLancamentos == null || itemLancamentos.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.boleto.sem.itens.lancamento"));
		}

		String consulta = null;

		StringBuilder select = new StringBuilder()
				//@formatter:off
						.append(" SELECT DISTINCT ").append("  c.FACULDADE as unidade,")
						.append("  bol.boleto as codBoleto, ").append("  bol.instrucoes as instrucoes,")
						.append("  bol.carteira as carteira,").append("  bol.NOSSO_NUMERO as nossoNumero,").append("  bol.IDENT_CLIENTE as identCliente,")
						.append(" bol.NUMERO_RPS as numeroFatura, ").append("  bol.DATA_EMISSAO_RPS as dataEmissao, ")
						.append(" bol.DEBITO_AUTOMATICO as debitoAutomatico,").append("  bol.convenio as idInstituicao,")
						.append(" bol.DATA_PROC as dataProc,")

						.append("  a.TURMA_PREF as turmaPreferencial, ").append("  a.ALUNO as codAluno,")
						.append(" c.curso as codCurso,").append(" c.nome as nomeCurso,").append("  c.COBRAN_DISC as cobranDisc, ")
						.append("  a.SERIE as codSerie,").append("  a.TURNO as codTurno,")
						.append(" a.TURNO as codTurnoAluno,")
						.append(" ISNULL(p.NOME_ABREV, p.NOME_COMPL) as nomeCompleto,")
						.append("  p.ENDERECO as enderecoAluno, ").append(" p.END_NUM as numeroEnderecoAluno,")
						.append(" p.END_COMPL as complementoEnderecoAluno, ").append("  p.BAIRRO as bairroAluno,")
						.append(" p.cep as cepAluno,")

						.append(" cobra.DATA_DE_VENCIMENTO as dataVencimento, ").append(" cobra.NUM_COBRANCA as numCobranca,")
						.append(" cobra.cobranca as codCobranca,").append("  cobra.ano as anoParcela, ")
						.append("  cobra.mes as mesParcela, ")

						.append("  ban.banco as codBanco,").append(" ban.nome as nomeBanco,").append(" conta.AGENCIA as agencia, ")
						.append("  conta.CONTA_BANCO as contaBanco,").append(" conta.titular as titularConta, ")
						.append(" conta.classificacao as classificacao,")
						.append(" mun.nome as municipioSacado, ").append(" CONVERT(varchar, mun.UF_SIGLA) as ufSacado,")

						.append("  resp.titular as nomeSacado,  ").append("  resp.RESP as codResponsavelFinanceiro,")
						.append(" resp.ENDERECO as enderecoSacado, ").append("  resp.END_NUM as numeroEnderecoSacado,")
						.append(" resp.END_COMPL as complementoEnderecoSacado, ").append(" resp.BAIRRO as bairroSacado,")
						.append(" resp.CEP as cepSacado, ")

						.append("  resp.banco as bancoResponsavel, ").append("  resp.agencia as agenciaResponsavel,")
						.append(" resp.CONTA_BANCO as contaResponsavel, ")
						.append(" resp.DV_AGENCIA as digitoVerificadorAgenciaResponsavel, ")
						.append(" resp.DV_CONTA as digitoVerificadorContaResponsavel, ")
						.append(" resp.DV_AGENCIA_CONTA as digitoVerificadorAgenciaContaResponsavel, ")
						.append(" resp.operacao as operacaoResponsavel, ").append(" resp.CPF_TITULAR as cpfResponsavel, ")
						.append("  resp.CGC_TITULAR as cnpjResponsavel,")
						.append(" ue.UNIDADE_ENS as unidadeEns ")
						//@formatter:on
		;

		// These are all inner joins apart from the unidade de ensino, so a missing municipality,
		// bank, course or person yields no row. MUNICIPIO and BANCOS are joined through conditions
		// in WHERE.
		StringBuilder from = new StringBuilder()
				//@formatter:off
						.append(" FROM ")
						.append("    LY_BOLETO bol")
						.append(" 	 join LY_CONTA_BANCO conta ")
						.append("  on conta.BANCO = bol.BANCO ")
						.append("  and conta.AGENCIA = bol.AGENCIA ")
						.append("  and conta.CONTA_BANCO = bol.CONTA_BANCO ")
						.append("  join LY_ITEM_LANC itemLanc ")
						.append("  on itemLanc.BOLETO = bol.BOLETO ")
						.append(" 	 join LY_COBRANCA cobra ")
						.append("  on cobra.COBRANCA = itemLanc.COBRANCA")
						.append(" join LY_ALUNO a ")
						.append(" on cobra.ALUNO = a.ALUNO ")
						.append(" join LY_RESP_FINAN resp ")
						.append(" on resp.RESP = cobra.RESP ")
										.append( " left join  LY_UNIDADE_ENSINO ue ")
										 .append(" on a.UNIDADE_ENSINO = ue.UNIDADE_ENS ")
										.append(" join LY_CURSO c ")
										.append("  on c.CURSO = a.CURSO ")
						.append(" join LY_PESSOA p ")
						.append(" on a.PESSOA = p.PESSOA ")
						.append(" , MUNICIPIO mun, BANCOS ban ")
						//@formatter:on
		;

		StringBuilder where = new StringBuilder()
				//@formatter:off
						.append(" WHERE ")
					.append("   resp.END_MUNICIPIO = mun.CODIGO AND ")
					.append("   conta.BANCO = ban.banco AND ")
						.append("   bol.boleto = :codBoleto ")
						//@formatter:on
		;

		// The cedente identifiers come from the faculdade when the boleto has no empresa, and from
		// the empresa otherwise. Each fragment begins with a comma or AND because it is appended
		// to the end of a finished clause.
		if (boleto.getEmpresa() == null) {
			select.append(", fac.CGC as cnpjCedente, fac.CCM as inscricaoMunicipalCedente, ").append(" fac.INSCR_ESTADUAL as inscricaoEstadualCedente ");
			from.append(", Ly_faculdade fac ");
			where.append("AND fac.faculdade = c.faculdade ");
		} else {
			select.append(", emp.cnpj as cnpjCedente, emp.INSCR_MUNICIPAL as inscricaoMunicipalCedente, ").append("emp.INSCR_ESTADUAL as inscricaoEstadualCedente   ");
			from.append(", Ly_empresa emp ");
			where.append(" AND emp.empresa = bol.empresa ");
		}

		consulta = new StringBuilder(select.toString()).append(from.toString()).append(where.toString()).toString();

		Map<String, Object> params = new HashMap<>();
		params.put("codBoleto", boletoId);

		DataMap dadosBoleto = repositorio.buscaResultadoUnicoSql(consulta, params);
		if (dadosBoleto == null)
			return null;

		// The options are looked up with the raw agencia and conta values, so this call must stay
		// before these fields are reformatted below.
		Ly_opcoes_boleto opcoes = obterOpcoesDeBoleto(dadosBoleto.getShort("codBanco"), dadosBoleto.getString("agencia"), dadosBoleto.getString("contaBanco"), dadosBoleto
				.getString("carteira"));

		// The account, agency and convenio are normalized before being passed to the stored
		// procedure, which receives them in this form.
		dadosBoleto.put("contaBanco", Formatador.desformatarContaBanco(dadosBoleto.getString("contaBanco")));
		dadosBoleto.put("agencia", Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("agencia")));
		dadosBoleto.put("idInstituicao", Formatador.getDigitosNumericosInteiro(dadosBoleto.getString("idInstituicao")));

		// Chama a sp que altera os dados do boleto e devolve os dados complementares
		final A_altera_dados_boleto.Params params2 = new A_altera_dados_boleto.Params();

		params2.setAgencia(dadosBoleto.getString("agencia"));
		params2.setAluno(dadosBoleto.getString("codAluno"));
		params2.setBanco(dadosBoleto.getString("codBanco"));
		params2.setBoleto(dadosBoleto.getBigDecimal("codBoleto"));
		params2.setCarteira(dadosBoleto.getString("carteira"));
		params2.setConta_banco(dadosBoleto.getString("contaBanco"));
		params2.setConvenio(dadosBoleto.getString("idInstituicao"));
		params2.setNosso_numero(dadosBoleto.getBigDecimal("nossoNumero"));
		// The procedure both updates the boleto and fills output fields on params2, which are read
		// right after execute. This is why the method is transactional.
		A_altera_dados_boleto.execute(repositorio, params2);

		dadosBoleto.put("tipoDesconto", params2.getTipodesconto());
		dadosBoleto.put("NumDoc", params2.getNumdoc());
		dadosBoleto.put("idFatura", params2.getIdfatura());
		// Only the first character of the procedure's flag is kept, or null.
		dadosBoleto.put("usaConvenio", params2.getUsaconvenio() != null ? params2.getUsaconvenio().charAt(0) : null);

		// Both branches below overwrite this, so without options the band is never printed.
		boolean imprimeFaixaPagamentoAntecipado = true;

		if (opcoes != null) {
			// Each model fills its own subreport data. A model with no case falls back to model 3
			// only when modeloImplementado reports it as not implemented.
			switch (opcoes.getModelo()) {
				case 2:
				inserirDadosSubRelatoriosModelo2(dadosBoleto, 12);
				break;
				case 3:
				inserirDadosSubRelatoriosModelo3(dadosBoleto, 12);
				break;
				case 5:
				inserirDadosSubRelatoriosModelo5(dadosBoleto, 12);
				break;
				case 7:
				inserirDadosSubRelatoriosModelo7(dadosBoleto, 12);
				break;
				case 9:
				inserirDadosSubRelatoriosModelo9(dadosBoleto, 12);
				break;
				case 10:
				inserirDadosSubRelatoriosModelo10(dadosBoleto, 12);
				break;
				case 12:
				inserirDadosSubRelatoriosModelo12(dadosBoleto, 12);
				break;
				case 16:
				inserirDadosSubRelatoriosModelo16(dadosBoleto, 12);
				break;
				default:
				if (!modeloImplementado(opcoes.getModelo())) {
					inserirDadosSubRelatoriosModelo3(dadosBoleto, 12);
				}
				break;
			}

			boolean imprimeValorNoCodBarrasAux = false;
			if (opcoes.getImprime_valor_doc() != null && opcoes.getImprime_valor_doc().equals("S")) {
				imprimeValorNoCodBarrasAux = true;
			} else if (opcoes.getImprime_valor() != null && opcoes.getImprime_valor().equals("S")) {
				imprimeValorNoCodBarrasAux = true;
			} else {
				imprimeValorNoCodBarrasAux = false;
			}

			dadosBoleto.put("usoBanco", opcoes.getUso_banco());
			dadosBoleto.put("localPagamento", opcoes.getLocal_pagam());
			dadosBoleto.put("arquivoCobranca", opcoes.getArquivo_cobranca());
			dadosBoleto.put("codigoBaixa", opcoes.getCod_baixa());
			dadosBoleto.put("tipo21", opcoes.getTipo_21());
			dadosBoleto.put("ipteSemVencimentoSemValor", opcoes.getIpte_sem_vencimento_sem_valor());
			dadosBoleto.put("imprimeObsBolsa", opcoes.getImprime_obs_bolsa());
			// adiciona observação de multa e juros
			dadosBoleto.put("adicionaObsMulta", opcoes.getAdiciona_obs_multa());
			dadosBoleto.put("adicionaObsJuros", opcoes.getAdiciona_obs_juros());
			dadosBoleto.put("mensCabec", opcoes.getMens_cabec());

			if ("S".equalsIgnoreCase(opcoes.getImprime_fx_pgto())) {
				imprimeFaixaPagamentoAntecipado = true;
			} else {
				imprimeFaixaPagamentoAntecipado = false;
			}

			dadosBoleto.put("aceite", opcoes.getAceite());
			dadosBoleto.put("especieDoc", opcoes.getEspecie_doc());
			dadosBoleto.put("modelo", opcoes.getModelo());
			dadosBoleto.put("cip", opcoes.getCip());
			dadosBoleto.put("imprimeValorDoc", opcoes.getImprime_valor_doc());
			boolean imprimeNomeCursoNoTituloSacado = verificarSeImprimeCursoNoTituloSacado((String) dadosBoleto.get("nomeSacado"), (String) dadosBoleto.get("nomeCompleto"), dadosBoleto
					.getBigDecimal("codBanco"), (String) dadosBoleto.get("carteira"), (String) dadosBoleto.get("codResponsavelFinanceiro"), opcoes.getModelo());
			dadosBoleto.put("imprimeNomeCursoNoTituloSacado", imprimeNomeCursoNoTituloSacado);
		} else {
			// Without boleto options, defaults are used: the value goes in the barcode and layout
			// model 1 applies.
			dadosBoleto.put("imprimeValorNoCodigoBarras", true);
			dadosBoleto.put("usoBanco", null);
			dadosBoleto.put("localPagamento", null);
			dadosBoleto.put("arquivoCobranca", null);
			dadosBoleto.put("codigoBaixa", null);
			dadosBoleto.put("tipo21", false);
			imprimeFaixaPagamentoAntecipado = false;
			dadosBoleto.put("aceite", null);
			dadosBoleto.put("especieDoc", null);
			dadosBoleto.put("modelo", 1);
			boolean imprimeNomeCursoNoTituloSacado = verificarSeImprimeCursoNoTituloSacado(dadosBoleto.getString("nomeSacado"), dadosBoleto.getString("nomeCompleto"), dadosBoleto
					.getBigDecimal("codBanco"), dadosBoleto.getString("carteira"), dadosBoleto.getString("codResponsavelFinanceiro"), dadosBoleto.getShort("modelo"));
			dadosBoleto.put("imprimeNomeCursoNoTituloSacado", imprimeNomeCursoNoTituloSacado);
		}

		// With no financial-responsible name, the student's name and address stand in for the
		// sacado.
		if (Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
			dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeCompleto"));
			dadosBoleto.put("enderecoSacado", dadosBoleto.get("enderecoAluno"));
			dadosBoleto.put("numeroEnderecoSacado", dadosBoleto.get("numeroEnderecoAluno"));
			dadosBoleto.put("complementoEnderecoSacado", dadosBoleto.get("complementoEnderecoAluno"));
			dadosBoleto.put("bairroSacado", dadosBoleto.get("bairroAluno"));
			dadosBoleto.put("cepSacado", dadosBoleto.get("cepAluno"));
		} else {
			dadosBoleto.put("tituloSacado", dadosBoleto.get("nomeSacado"));
		}

		// The procedure parameter is in/out: it is seeded with "N" and read back after execute, so
		// the flag is true only when the procedure returns something other than "N".
		final S_boleto_unidade_fisica.Params pars = new S_boleto_unidade_fisica.Params();
		pars.setP_unidade_fisica("N");
		S_boleto_unidade_fisica.execute(repositorio, pars);
		final boolean concatenaCNPJaoCedente = !pars.getP_unidade_fisica().equals("N");
		dadosBoleto.put("concatenaCNPJaoCedente", concatenaCNPJaoCedente);

		BigDecimal valorBolsaBoleto = obtemValorBolsaBoleto(boletoId);
		dadosBoleto.put("valorBolsaBoleto", valorBolsaBoleto);
		BigDecimal valorDoc = obtemValorDoc(boletoId);
		// codBanco is still unpadded here. With imprimeObsBolsa "S" on carteira 175 or bank 341,
		// the document value is the gross amount, e.g. valorDoc 900 plus bolsa 100 gives 1000.
		if ("S".equals(dadosBoleto.getString("imprimeObsBolsa")) && (dadosBoleto.getString("carteira").equals("175") || dadosBoleto.getString("codBanco").equals("341"))) {
			// Valor doc recebe valor sem os descontos
			dadosBoleto.put("valorDoc", valorDoc.add(valorBolsaBoleto));
		} else {
			dadosBoleto.put("valorDoc", valorDoc);
		}

		// This captures the value before the Banco replaces "valorDoc" further down.
		dadosBoleto.put("valorSacado", dadosBoleto.get("valorDoc"));

		// obtém os valores com desconto por data
		BigDecimal valorDocDesconto = obtemValorDocComDesconto(boletoId);
		// Date discounts are computed from the original valorDoc, not from the gross value stored
		// under "valorDoc" above.
		List<Par<BigDecimal, Date>> valoresComDescontoPorData = obtemValoresComDescontoPorData(boletoId, valorDoc, valorDocDesconto);

		boolean existeDescricaoDesconto = !valoresComDescontoPorData.isEmpty();
		dadosBoleto.put("valoresComDescontoPorData", valoresComDescontoPorData);

		boolean imprimeValorNoCodigoBarras;
		// The value goes into the barcode unless all three hold: the imprime_valor option is off,
		// the early-payment band is printed, and date discounts exist.
		if ((opcoes != null && Formatador.stringToBoolean(opcoes.getImprime_valor())) || !imprimeFaixaPagamentoAntecipado || !existeDescricaoDesconto) {
			imprimeValorNoCodigoBarras = true;
		} else {
			imprimeValorNoCodigoBarras = false;
		}

		dadosBoleto.put("imprimeValorNoCodigoBarras", imprimeValorNoCodigoBarras);

		dadosBoleto.put("banco", dadosBoleto.get("codBanco"));
		// The bank code is left-padded to 3 digits, e.g. 33 becomes "033". The factory and the
		// "033" checks below depend on it, and "banco" keeps the unpadded value.
		dadosBoleto.put("codBanco", Formatador.preencheComZerosAEsquerda(dadosBoleto.get("codBanco").toString(), 3));
		// The whole map is handed to the factory, so every key filled above is visible to the
		// Banco. Keys changed below (mensCabec, classificacao) are set only after this call.
		Banco banco = BancoFactory.devolveBancoPorCodigo(dadosBoleto.getString("codBanco"), dadosBoleto);

		// For bank 033 with carteira 101 or 102, the header message and classification are re-read
		// using the padded code and the normalized agency and account.
		if (dadosBoleto.getString("codBanco").equals("033") && (dadosBoleto.getString("carteira").equals("101") || dadosBoleto.getString("carteira").equals("102"))) {
			String consultaMensCab = "SELECT MENS_CABEC FROM LY_OPCOES_BOLETO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco AND CARTEIRA = :carteira";
			Map<String, Object> paramsMensCab = new HashMap<>();
			paramsMensCab.put("banco", dadosBoleto.getString("codBanco"));
			paramsMensCab.put("agencia", dadosBoleto.getString("agencia"));
			paramsMensCab.put("contaBanco", dadosBoleto.getString("contaBanco"));
			paramsMensCab.put("carteira", dadosBoleto.getString("carteira"));

			String mensagemCab = (String) repositorio.buscaPrimeiroCampoSql(consultaMensCab, paramsMensCab);
			dadosBoleto.put("mensCabec", mensagemCab);

			String consultaClassif = "SELECT CLASSIFICACAO FROM LY_CONTA_BANCO WHERE BANCO = :banco AND AGENCIA = :agencia AND CONTA_BANCO = :contaBanco";
			Map<String, Object> paramsClassif = new HashMap<>();
			paramsClassif.put("banco", dadosBoleto.getString("codBanco"));
			paramsClassif.put("agencia", dadosBoleto.getString("agencia"));
			paramsClassif.put("contaBanco", dadosBoleto.getString("contaBanco"));

			String classificacao = (String) repositorio.buscaPrimeiroCampoSql(consultaClassif, paramsClassif);
			dadosBoleto.put("classificacao", classificacao);
		}

		if (banco == null) {
			throw new LyceumInternalException("Banco não implementado!");
		}

		// These Banco values replace the ones set earlier from the options and the query,
		// including localPagamento, usoBanco, cedente and valorDoc.
		dadosBoleto.put("nomeBanco", banco.getNome());
		dadosBoleto.put("codBanco", banco.getCodigo());
		dadosBoleto.put("carteira", banco.getCarteira());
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
		// This title is replaced again once the CPF/CNPJ is formatted further down.
		dadosBoleto.put("tituloSacado", banco.getTituloSacado());
		dadosBoleto.put("valorDoc", banco.getValorDoc());
		dadosBoleto.put("imprimeCip", banco.isImprimeCip());
		dadosBoleto.put("imprimeValorDoc", banco.isImprimeValorDoc());
		dadosBoleto.put("textoDuplicataFiduciaria", banco.getTextoDuplicataFiduciaria());

		// The discount instructions D0 to D5 are added only when the early-payment band is
		// printed. Otherwise these keys are absent.
		if (imprimeFaixaPagamentoAntecipado) {
			dadosBoleto.put("instrucaoD0", banco.getInstrucaoDesconto0());
			dadosBoleto.put("instrucaoD1", banco.getInstrucaoDesconto1());
			dadosBoleto.put("instrucaoD2", banco.getInstrucaoDesconto2());
			dadosBoleto.put("instrucaoD3", banco.getInstrucaoDesconto3());
			dadosBoleto.put("instrucaoD4", banco.getInstrucaoDesconto4());
			dadosBoleto.put("instrucaoD5", banco.getInstrucaoDesconto5());
		}

		// É um bolsa
		if (dadosBoleto.getString("codBanco").equals("033")) {
			if ("S".equals(dadosBoleto.getString("imprimeObsBolsa"))) {
				dadosBoleto.put("valorDoc", banco.getValorDoc());
			}
		}

		// Reorganiza as instruções do boleto
		reaorganizaInstrucoes(dadosBoleto);

		String parcela = dadosBoleto.get("anoParcela") + " / " + dadosBoleto.get("mesParcela");
		dadosBoleto.put("parcela", parcela);

		// Parcel header info overrides any keys of the same name already in the map.
		DataMap infoParcela = obterInfoParcelaParaCabecalhoBoleto(boletoId);
		if (!Validacoes.ehNullOuVazio(infoParcela)) {
			dadosBoleto.putAll(infoParcela);
		}

		// This is built from the sacado fields, including the student fallback, before
		// "enderecoSacado" is replaced by the full line below.
		String enderecoSacado = Formatador.vaziaSeNull(
				dadosBoleto.get("enderecoSacado") + ", " + Formatador.vaziaSeNull(dadosBoleto.get("numeroEnderecoSacado")) + " " + Formatador.vaziaSeNull(dadosBoleto
						.get("complementoEnderecoSacado")) + " - " + Formatador.vaziaSeNull(dadosBoleto.get("bairroSacado")) + " - " + Formatador.vaziaSeNull(dadosBoleto
						.get("municipioSacado")) + "   CEP: " + Formatador.formataCep((String) dadosBoleto.get("cepSacado")));

		String consultaFacul = "SELECT fac.id.endereco as enderecoFacul, fac.id.endNum as numeroEnderecoFacul,"
				+ "fac.id.endCompl as complementoEnderecoFacul, fac.id.bairro as bairroFacul,"
				+ "fac.id.cep as cepFacul, fac.id.cgc as cnpjFacul, fac.id.fax as faxCedente, fac.id.fone " + "as foneCedente, mun.nome as nomeMunicipio, fac.id.cgc as cnpjCedente, "
				+ "fac.id.ccm as inscricaoMunicipalCedente," + "fac.id.inscrEstadual as inscricaoEstadualCedente, "
				+ "mun.uf.uf as ufFacul FROM Faculdade fac, Municipio mun WHERE fac.id.municipio = mun.municipio AND fac.id.faculdade = :unidade";
		Map<String, Object> paramsFacul = new HashMap<>();
		String unidade = dadosBoleto.getString("unidade");
		// Model 11 takes the cedente address from the student's unidade de ensino when one is set.
		if (opcoes != null && opcoes.getModelo() == 11) {
			final Ly_aluno ly_aluno = (Ly_aluno) repositorio.buscarPorId(dadosBoleto.getString("codAluno"), Ly_aluno.class);
			if (!Validacoes.ehNullOuVazio(ly_aluno)) {
				unidade = ly_aluno.getUnidade_ensino() == null ? unidade : ly_aluno.getUnidade_ensino();
			}
		}

		paramsFacul.put("unidade", unidade);
		DataMap dadosFaculdade = repositorio.buscarResultadoUnicoMap(consultaFacul, paramsFacul);
		String enderecoCedente = montaEnderecoCedente(dadosFaculdade);

		// The procedure may replace the communication text, so the value read back from it is what
		// gets printed.
		String comunicado = obtemComunicadoBoletoAluno((String) dadosBoleto.get("codAluno"), dadosBoleto.getDate("dataVencimento"));
		final S_boleto_comunicado.Params parsEP = new S_boleto_comunicado.Params();
		parsEP.setP_aluno((String) dadosBoleto.get("codAluno"));
		parsEP.setP_boleto(dadosBoleto.getBigDecimal("codBoleto"));
		parsEP.setP_comunicado(comunicado);
		S_boleto_comunicado.execute(repositorio, parsEP);
		dadosBoleto.put("comunicado", parsEP.getP_comunicado());
		dadosBoleto.put("faxCedente", dadosFaculdade.get("faxCedente"));
		dadosBoleto.put("foneCedente", dadosFaculdade.get("foneCedente"));

		// A null debitoAutomatico column is passed to charToBoolean as is.
		final boolean debitoAutomatico = Formatador.charToBoolean(dadosBoleto.getCharacter("debitoAutomatico"));

		// Under automatic debit, the digitable line and barcode source are removed so no payable
		// slip is printed. The agency check digit and the operation are shown only when present.
		if (debitoAutomatico) {
			dadosBoleto.remove("ipte");
			dadosBoleto.remove("numeroGeradorCodBarra");
			String tituloAutenticacao = "Este boleto será debitado em conta corrente no banco " + dadosBoleto.get("bancoResponsavel") + ", agência "
					+ dadosBoleto.get("agenciaResponsavel");
			if (dadosBoleto.get("digitoVerificadorAgenciaResponsavel") != null) {
				tituloAutenticacao += "-" + dadosBoleto.get("digitoVerificadorAgenciaResponsavel");
			}
			tituloAutenticacao += ", conta corrente " + dadosBoleto.get("contaResponsavel") + "-" + dadosBoleto.get("digitoVerificadorContaResponsavel");
			if (dadosBoleto.get("operacaoResponsavel") != null) {
				tituloAutenticacao += ", operação " + dadosBoleto.get("operacaoResponsavel");
			}
			dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
		} else {
			final String tituloAutenticacao = "Autenticação Mecânica - Ficha de Compensação";
			dadosBoleto.put("tituloAutenticacao", tituloAutenticacao);
		}

		// The "cpfResponsavel" key ends up holding the formatted CPF, or the formatted CNPJ when
		// no CPF is present.
		if (Validacoes.ehNullOuVazio(dadosBoleto.get("cpfResponsavel"))) {
			dadosBoleto.put("cpfResponsavel", Formatador.formataCnpj((String) dadosBoleto.get("cnpjResponsavel")));
		} else {
			dadosBoleto.put("cpfResponsavel", Formatador.formataCpf((String) dadosBoleto.get("cpfResponsavel")));
		}

		if (!Validacoes.ehNullOuVazio(dadosBoleto.get("nomeSacado"))) {
			dadosBoleto.put("tituloSacado", dadosBoleto.getString("nomeSacado") + " - CPF/CNPJ: " + dadosBoleto.getString("cpfResponsavel"));
		} else {
			dadosBoleto.put("tituloSacado", dadosBoleto.getString("nomeCompleto") + " - CPF/CNPJ: " + dadosBoleto.getString("cpfResponsavel"));
		}
		dadosBoleto.put("enderecoSacado", enderecoSacado);

		dadosBoleto.put("enderecoCedente", enderecoCedente);
		dadosBoleto.put("cnpjCedente", Formatador.formataCnpj((String) dadosBoleto.get("cnpjCedente")));
		// When concatenaCNPJaoCedente is false, the cedente's CNPJ is appended unless the bank's
		// cedente text already contains it. The check works on the formatted CNPJ from the line
		// above, so formatting must stay first.
		if (!concatenaCNPJaoCedente) {
			dadosBoleto.put("cedente", (Formatador.vaziaSeNull(banco.getCedente()).contains(Formatador.vaziaSeNull((String) dadosBoleto.get("cnpjCedente"))) ? banco.getCedente() : (banco
					.getCedente() + " - CNPJ: " + dadosBoleto.getString("cnpjCedente"))));
		} else {
			dadosBoleto.put("cedente", banco.getCedente());
		}

		// The student list is printed when the values view has rows for this boleto.
		final Boolean imprimeListaAlunos = repositorio.existeRegistro("SELECT 1 FROM VwBoletosValores vb WHERE vb.id.boleto = :codBoleto ", new String[] { "codBoleto" },
				new Object[] { dadosBoleto.getLong("codBoleto") });

		dadosBoleto.put("imprimeListaAlunos", imprimeListaAlunos);

		// For model 11 the invoice number is idFatura, then the fatura padded to 7 digits, then
		// "/" and the first two characters of classificacao. For example, fatura 123 with
		// classificacao "ABC" gives idFatura + "0000123/AB".
		if (opcoes != null && opcoes.getModelo() == 11) {
			// This reuses the codBoleto parameter map built for the main query.
			final DataMap map = repositorio
					.buscarResultadoUnicoMap("SELECT bol.numeroRps as fatura, bol.dataEmissaoRps as emissao FROM Boleto bol WHERE bol.boleto = :codBoleto", params);
			String numeroFatura = null;
			Date dataEmissao = null;

			if (map != null) {
				final Long fatura = map.getLong("fatura");
				dataEmissao = map.getDate("emissao");
				if (fatura != null && !fatura.equals(0L)) {
					numeroFatura = dadosBoleto.getString("idFatura")
							+ Formatador.preencheComZerosAEsquerda(fatura.toString(), 7)
							+ (dadosBoleto.get(("classificacao")) == null ? "" : "/" + ((String) dadosBoleto.get("classificacao")).substring(0, 2));
				} else {
					// A missing fatura or a fatura of 0 falls back to the boleto id padded to 7
					// digits, e.g. 45 becomes "0000045".
					numeroFatura = Formatador.preencheComZerosAEsquerda(boletoId.toString(), 7);
				}
			}
			if (numeroFatura == null) {
				numeroFatura = Formatador.preencheComZerosAEsquerda(boletoId.toString(), 7);
			}
			if (dataEmissao == null) {
				// With no stored emission date, the current time is printed.
				dataEmissao = Calendar.getInstance().getTime();
			}

			dadosBoleto.put("numeroFatura", numeroFatura);
			dadosBoleto.put("dataEmissao", dataEmissao);
			dadosBoleto.put("numeroDocumento", numeroFatura);

			// The rate is computed on the final document value set by the Banco.
			final BigDecimal taxa = obterTaxaDePermanencia(boletoId, dadosBoleto.getBigDecimal("valorDoc"), dadosBoleto.getDate("dataVencimento"), dadosBoleto.getString("codAluno"),
					dadosBoleto.getBigDecimal("codCobranca").longValue());
			dadosBoleto.put("taxaPermanencia", Formatador.formataMoeda(taxa));
			List<EspecificacaoValorTD> especificacaoValorList = obterEspecificacaoBoleto(boletoId);
			dadosBoleto.put("especificacaoValorList", especificacaoValorList);
			String centroDeCusto = obterCentroDeCustoBoleto(boletoId);
			// The cost centre is left-padded with zeros to 14 characters, e.g. "12345" becomes
			// "00000000012345".
			centroDeCusto = centroDeCusto == null ? "00000000000000" : "00000000000000".substring(0, 14 - centroDeCusto.length()) + centroDeCusto; // Deve ser exibido com 14 char.
			dadosBoleto.put("valorDocFormatado", Formatador.formataMoeda(dadosBoleto.get("valorDoc")));
			dadosBoleto.put("centroDeCusto", centroDeCusto);
			// Without an empresa, the cedente identifiers from the faculdade query replace those
			// from the main query.
			if (boleto.getEmpresa() == null) {
				dadosBoleto.put("cnpjCedente", Formatador.formataCnpj(dadosFaculdade.getString("cnpjCedente")));
				dadosBoleto.put("inscricaoMunicipalCedente", dadosFaculdade.get("inscricaoMunicipalCedente"));
				dadosBoleto.put("inscricaoEstadualCedente", dadosFaculdade.get("inscricaoEstadualCedente"));
			}
		}
		return dadosBoleto;
	}

}
