package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_regras_acordo;
import techne.lyceum.data.storedprocedures.Acordo;
import techne.lyceum.data.storedprocedures.Acordo_tabela_price;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	private @Autowired
	Repositorio repositorio;

	private @Autowired ServicoCobranca servicoCobranca;

	private @Autowired ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	
	private @Autowired DatabaseUtil databaseUtil;
	
	private @Autowired ServicoData servicoData;

	/**
	 * Calls the Price table stored procedure to get the fixed instalment for the given capital,
	 * term and interest rate. The procedure writes the result into p_prestacao_out, so the value
	 * passed in only seeds the output parameter. Any failure is rethrown as a LyceumException
	 * carrying the original message.
	 */
	private BigDecimal executaAcordoPrice(BigDecimal capital,
			BigDecimal prazo, BigDecimal taxaJuros) {

		try {
			BigDecimal prestacaoOut = BigDecimal.ZERO;
            
            Acordo_tabela_price.Params pars = new Acordo_tabela_price.Params();
            pars.setP_capital(capital);
            pars.setP_prazo(prazo);
            pars.setP_tx_juros(taxaJuros);
            pars.setP_prestacao_out(prestacaoOut);            
	
			Acordo_tabela_price.execute(repositorio, pars);
			
			prestacaoOut = pars.getP_prestacao_out();
			
			return prestacaoOut;
            
		} catch (Exception e) {
            throw new LyceumException("Erro ao calcular parcelas através da tabela Price:" + e.getMessage());
		}
	}
	
	/**
	 * Checks the input and the user's agreement rules before an agreement is made. A zero final
	 * value passes; only null or negative values are rejected.
	 */
	@Override
	@Transactional
	public void validacoesAcordo(Double valorFinal, String infos, Short ano, Byte periodo, String codLanc, Date dataAcordo, String usuario) {
		if (ano == null) {
			throw new LyceumException("Informar o ano letivo em que o acordo esta sendo realizado.");
		}

		if (periodo == null) {
			throw new LyceumException("Informar o período letivo em que o acordo esta sendo realizado.");
		}

		if (valorFinal == null || valorFinal < 0) {
			throw new LyceumException("Valor final inválido: deve ser positivo.");
		}

		if (codLanc == null) {
			throw new LyceumException("Informar o código de lançamento.");
		}

		if (infos == null) {
			throw new LyceumException("Preencha as informações sobre o acordo.");
		}

		String restricao = null;
		BigDecimal entrada = null;
		String desconto = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela = null;
		String classe = null;

        // The rule fields start as null because the procedure fills them from the rules for this
        // user.
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
		pars.setP_usuario(usuario);
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        
		A_regras_acordo.execute(repositorio, pars);

        restricao = pars.getP_restricao();
        entrada = pars.getP_entrada();
        desconto = pars.getP_desconto();
        diasValidade = pars.getP_dias_validade();
        diasAcerto = pars.getP_dias_acerto();
        parcela = pars.getP_parcela();
        classe = pars.getP_classe();

		// The date is checked only after the rules call, so a missing date still costs one
		// procedure call.
		if (dataAcordo == null) {
			throw new LyceumException("Informe a data do acordo!");
		}
		
		// The date window applies only when the user's rules flag restriction "S", in any case,
		// and give a number of days. With 10 days, today is the lower bound and today plus 10 is
		// the upper bound.
		if (restricao != null && restricao.equalsIgnoreCase("S")) {

			if (diasAcerto != null) {
				// The agreement date must lie between today and today plus the allowed days
				Date aux = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(), diasAcerto.intValue());
	
				if (dataAcordo.compareTo(aux) > 0) {
					throw new LyceumException("A data do acordo não pode ser maior que a data: " + DataUtil.dataHorarioFormatada(aux));
				}
				
				if (dataAcordo.compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
					throw new LyceumException("A data do acordo não pode ser menor que a data: " + DataUtil.dataHorarioFormatada(servicoData.getDataCorrenteSemHoraDate()));
				}
			}
		}
	}

	/**
	 * Validates the agreement, stages the charges and instalments in the session's auxiliary
	 * tables, then runs the Acordo procedure and returns the number it assigns. LyceumException is
	 * thrown without a throws clause, so it is unchecked and Spring's default rollback undoes the
	 * staged rows when it is thrown.
	 */
	@Override
	@Transactional
	public BigDecimal realizaAcordoSecretaria(AcordoPreAcordoTD dadosAcordo, Long[] cobrancas, List<DataMap> parcelas) {
		
		if (dadosAcordo == null) {
			throw new LyceumException("Dados do acordo não informados.");
		}
		
		if (parcelas == null || parcelas.isEmpty()) {
			throw new LyceumException("Parcelas não informadas.");
		}
		
		if (cobrancas == null || cobrancas.length == 0) {
			throw new LyceumException("Cobranças a serem acordadas não informadas.");
		}
		
		// Verifica se o acordo está adequado a tabela
		String restricao = null;
		BigDecimal entrada = null;
		String desconto = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela = null;
		String classe = null;
	
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
		pars.setP_usuario(dadosAcordo.getP_usuario());
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        
		A_regras_acordo.execute(repositorio, pars);
	
        restricao = pars.getP_restricao();
        entrada = pars.getP_entrada();
        desconto = pars.getP_desconto();
        diasValidade = pars.getP_dias_validade();
        diasAcerto = pars.getP_dias_acerto();
        parcela = pars.getP_parcela();
        classe = pars.getP_classe();
		
        // Limits apply only under restriction "S" with a maximum instalment count. The
        // first-instalment percentage check sits inside that block, so it is skipped when no count
        // is set.
        if (restricao != null && restricao.equalsIgnoreCase("S")) {
        	if (parcela != null) {
        		if (parcelas.size() > parcela.intValue())
        			throw new LyceumException("O número de parcelas não pode ser maior que " + parcela + ".");
        		
        		if (!Validacoes.ehNullOuVazio(dadosAcordo.getP_percententrada()) && dadosAcordo.getP_percententrada().compareTo(entrada)<0) {
        			throw new LyceumException("O percentual da primeira parcela deve ser maior ou igual a " + entrada + "%!");
        		}
        	}
        }
		
		BigDecimal somaParcelas = BigDecimal.ZERO;
		for (DataMap aux : parcelas) {
			somaParcelas = somaParcelas.add(aux.getBigDecimal("valor"));
		}
		
		// obtém a sessão e apaga os itens auxiliares dela
		String sessaoId = databaseUtil.getCurrentSPID();
		
		// p_acordo goes in as null; the procedure returns the new agreement number in it.
		BigDecimal acordo = null;
		dadosAcordo.setP_acordo(acordo);
		dadosAcordo.setP_sessao_id(sessaoId);
		
		// The auxiliary rows are keyed by the database session id. Earlier rows from the same
		// session are deleted first so they do not mix into this agreement.
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		
		List<CobrancaEmAbertoTD> cobrancasEmAbertoTD = new ArrayList<>();
		for (Long cobranca : cobrancas) {
			CobrancaEmAbertoTD td = new CobrancaEmAbertoTD();
			td.setCobranca(cobranca);
			// Each charge is staged with its current amount still to pay, converted through
			// double.
			td.setValorDiferenca(new BigDecimal(servicoCobranca.obterValorAPagar(cobranca.longValue()).doubleValue()));

			cobrancasEmAbertoTD.add(td);
		}
		
		servicoFinanceiroAuxiliar.insereListaItensAuxiliaresCobrancasAntigas(cobrancasEmAbertoTD, sessaoId);
		
		servicoFinanceiroAuxiliar.apagarParcelaAcordoAux(sessaoId);
		
		List<ParcelaPlanoDePagamentoTD> parcelasTD = new ArrayList<>();
		for (DataMap mapParcela : parcelas) {
			ParcelaPlanoDePagamentoTD td = new ParcelaPlanoDePagamentoTD();
			
			td.setParcela(mapParcela.getLong("parcela"));
			td.setDataVencimentoParcela(mapParcela.getDate("data"));
			td.setValorTotalParcela(mapParcela.getBigDecimal("valor"));
			// A missing "apenas_cobranca" key counts as false.
			td.setApenasCobranca(mapParcela.get("apenas_cobranca") != null && mapParcela.getBoolean("apenas_cobranca"));
			
			parcelasTD.add(td);
		}
		

		// Each instalment needs a due date and a value above zero. Every pair is compared, so two
		// instalments due on the same day reject the whole agreement.
		for (ParcelaPlanoDePagamentoTD parcelaTD : parcelasTD) {

			if (parcelaTD.getDataVencimentoParcela() == null) {
				throw new LyceumException("Data de vencimento da parcela "
						+ parcelaTD.getParcela() + " inválida.");
			}
			if (parcelaTD.getValorTotalParcela().compareTo(BigDecimal.ZERO) <= 0) {
				throw new LyceumException("O valor da parcela  "
						+ parcelaTD.getParcela() + " deve ser superior a zero.");
			}

			for (ParcelaPlanoDePagamentoTD parcela2TD : parcelasTD) {

				if (parcelaTD.getParcela() == parcela2TD.getParcela()) {
					continue;
				}

				if (parcelaTD.getDataVencimentoParcela().compareTo(
						parcela2TD.getDataVencimentoParcela()) == 0) {
					throw new LyceumException(
							"Não é permitido a repetição da data de vencimento. As parcelas "
									+ parcelaTD.getParcela() + " e "
									+ parcela2TD.getParcela()
									+ " possuem a mesma data de vencimento.");
				}
			}
		}

		// Instalments are inserted only after all of them pass validation. Acordo.execute must
		// follow both inserts because it finds them through the session id.
		servicoFinanceiroAuxiliar.insereListaParcelaAcordoAux(parcelasTD, sessaoId);
		
		Acordo.Params params = new Acordo.Params();
		converteAcordoTD(dadosAcordo, params);
		
		try {
			Acordo.execute(repositorio, params);
		} catch (Throwable e) {
			// The procedure's error usually arrives wrapped, so the cause's message is shown when
			// there is one.
			throw new LyceumException(e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
		}
		
		acordo = params.getP_acordo();
		
		return acordo;
	}
	
	/**
	 * Copies every field of the transfer object into the procedure parameters and returns the same
	 * params instance it received.
	 */
	private Acordo.Params converteAcordoTD(AcordoPreAcordoTD dados, Acordo.Params params) {
		
		params.setP_acordo(dados.getP_acordo());
		params.setP_sessao_id(dados.getP_sessao_id());
		params.setP_ano(dados.getP_ano());
		params.setP_periodo(dados.getP_periodo());
		params.setP_aluno(dados.getP_aluno());
		params.setP_data_acordo(dados.getP_data_acordo());
		params.setP_valor_acordado(dados.getP_valor_acordado());
		params.setP_valor_encargo(dados.getP_valor_encargo());
		params.setP_valor_desconto(dados.getP_valor_desconto());
		params.setP_codigo_lanc(dados.getP_codigo_lanc());
		params.setP_descricao(dados.getP_descricao());
		params.setP_ano_inicial(dados.getP_ano_inicial());
		params.setP_mes_inicial(dados.getP_mes_inicial());
		params.setP_dia_vencimento(dados.getP_dia_vencimento());
		params.setP_rgtest1(dados.getP_rgtest1());
		params.setP_percententrada(dados.getP_percententrada());
		params.setP_resp(dados.getP_resp());
		params.setP_num_parcelas(dados.getP_num_parcelas());
		params.setP_aplicabolsa(dados.getP_aplicabolsa());
		params.setP_acordo(dados.getP_acordo());
		params.setP_testemunha1(dados.getP_testemunha1());
		params.setP_testemunha2(dados.getP_testemunha2());
		params.setP_rgtest2(dados.getP_rgtest2());
		params.setP_emit_cpf(dados.getP_emit_cpf());
		params.setP_emitente(dados.getP_emitente());

		params.setP_outra_faculdade(dados.getP_outra_faculdade());
		params.setP_vl_hor_advoc(dados.getP_vl_hor_advoc());
		params.setP_vl_enc_advoc(dados.getP_vl_enc_advoc());

		params.setP_aval_cep(dados.getP_aval_cep());
		params.setP_aval_end_municipio(dados
				.getP_aval_end_municipio());
		params.setP_aval_bairro(dados.getP_aval_bairro());
		params.setP_aval_end_compl(dados.getP_aval_end_compl());
		params.setP_aval_end_num(dados.getP_aval_end_num());
		params.setP_aval_endereco(dados.getP_aval_endereco());

		params.setP_vara(dados.getP_vara());
		params.setP_avalistafiador(dados.getP_avalistafiador());
		params.setP_acordo_judicial(dados.getP_acordo_judicial());
		params.setP_cpf_avalfiad(dados.getP_cpf_avalfiad());
		params.setP_num_processo(dados.getP_num_processo());
		params.setP_usuario(dados.getP_usuario());
		params.setP_classe(dados.getP_classe());
		params.setP_vr_encargo_extra(dados.getP_vr_encargo_extra());
		params.setP_vr_dif_enc_extra(dados.getP_vr_dif_enc_extra());
		params.setP_num_regra(dados.getP_num_regra());

		params.setP_empresa(dados.getP_empresa());
		params.setP_emit_endereco(dados.getP_emit_endereco());
		params.setP_emit_end_compl(dados.getP_emit_end_compl());
		params.setP_emit_bairro(dados.getP_emit_bairro());
		params
				.setP_emit_end_municipio(dados.getP_emit_end_municipio());
		params.setP_emit_cep(dados.getP_emit_cep());
		params.setP_emit_cgc(dados.getP_emit_cgc());

		params.setP_grupo_desconto(dados.getP_grupo_desconto());
		params.setP_grupo_encargo(dados.getP_grupo_encargo());
		params.setP_emit_end_num(dados.getP_emit_end_num());
		
		return params;
	}
}
