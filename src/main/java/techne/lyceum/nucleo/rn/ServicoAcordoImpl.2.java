package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.AcordoZeraEncargosTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;
import techne.lyceum.util.CalculadoraData;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	@Autowired
	private ServicoData servicoData;

	/**
	 * Monta as parcelas do plano de pagamento selecionado, somando os
	 * encargos progressivos de cada parcela e, quando pedido, igualando o
	 * valor das parcelas.
	 */
	@Override
	public List<ParcelaPlanoDePagamentoTD> listarParcelasDoPlanoDePagamento(
			ValoresDoAcordoTD valoresDoAcordo,
			OpcoesAcordoTD opcoesDoAcordo, 
			PlanoDePagamentoTD planoDePagamentoSelecionado) {

		Validacoes.validarCampoObrigatorio(valoresDoAcordo, "Valores do Acordo");
		Validacoes.validarCampoObrigatorio(planoDePagamentoSelecionado,
				"Plano de Pagamento Selecionado");
		Validacoes.validarCampoObrigatorio(opcoesDoAcordo,
				"Opções do Acordo");

		List<ParcelaPlanoDePagamentoTD> retorno = new ArrayList<ParcelaPlanoDePagamentoTD>();
		BigDecimal valor = null;
		Boolean temEncProg = opcoesDoAcordo.getEncProg();
		String tipoCalculo = opcoesDoAcordo.getTipoCalculo();
		BigDecimal indiceEncargoProgressivo = opcoesDoAcordo.getValorEnc();
		Boolean temParcelasIguais = opcoesDoAcordo.getParcIguais();
		Short qtdDiasPrimeiroVencimento = opcoesDoAcordo.getAcDiasPrimVenc();
		BigDecimal encargo = BigDecimal.ZERO;
		BigDecimal totalEncargo = BigDecimal.ZERO;
		Date dataAcordo = servicoData.getDataCorrenteSemHoraDate();
		Calendar dataVencimento = Calendar.getInstance();
		dataVencimento.setTime(dataAcordo);
		// The first due date is the agreement date plus acDiasPrimVenc days. A null day count
		// fails on unboxing.
		dataVencimento.add(Calendar.DATE, qtdDiasPrimeiroVencimento);
		Calendar data = dataVencimento;
		data = CalculadoraData.tratarFimDeSemana(data);
		Short qtdParcelas = planoDePagamentoSelecionado.getQtdParcelas();
		BigDecimal valorEntradaPlano = planoDePagamentoSelecionado
				.getValorEntrada();
		BigDecimal valorDescontoPlano = planoDePagamentoSelecionado
				.getValorDesconto();
		BigDecimal descontoAdiantamento = valoresDoAcordo
				.getDescontoAdiantamentoCalculado();
		BigDecimal descontosTotais = valorDescontoPlano
				.add(descontoAdiantamento);
		BigDecimal valorLiquidoAcordo = null;
		// Only plans that apply charges include the calculated and scholarship charges in the
		// amount to split.
		if (planoDePagamentoSelecionado.isAplicaEncargos()) {
			valorLiquidoAcordo = valoresDoAcordo.getValorSelecionado()
					.add(valoresDoAcordo.getEncargoCalculado())
					.add(valoresDoAcordo.getEncargoBolsaCalculado());
		} else {
			valorLiquidoAcordo = valoresDoAcordo.getValorSelecionado();
		}
		if (!Validacoes.ehNullOuVazio(planoDePagamentoSelecionado
						.getHonorarioDeTerceiro())
				&& !Validacoes.ehNullOuVazio(planoDePagamentoSelecionado
						.getHonorarioDeTerceiro())) {
			valorLiquidoAcordo = valorLiquidoAcordo.add(planoDePagamentoSelecionado
					.getHonorarioDeTerceiro());
		}
		BigDecimal valorFinal = valorLiquidoAcordo.subtract(descontosTotais);
		BigDecimal PARCELAS = new BigDecimal(qtdParcelas);
		BigDecimal PARCELASmenosUM = new BigDecimal(qtdParcelas - 1);
		BigDecimal PARCELASmenosDOIS = new BigDecimal(qtdParcelas - 2);
		// At least one parcel is required; zero makes this divide throw ArithmeticException.
		// Example: valorFinal 100.00 in 3 parcels gives 33.33, and the last one is 100.00 - 2 ×
		// 33.33 = 33.34.
		BigDecimal valorPrimeiraParcela = valorFinal.divide(PARCELAS, 2,
				RoundingMode.HALF_DOWN);
		BigDecimal valorParcelaIdeal = valorPrimeiraParcela.setScale(2,
				RoundingMode.HALF_DOWN);
		BigDecimal valorUltimaParcela = valorFinal.setScale(2,
				RoundingMode.HALF_DOWN).subtract(
				PARCELASmenosUM.multiply(valorParcelaIdeal));
		// A entrada é sempre calculada pelo percentual de entrada do plano
		valorEntradaPlano = valorFinal.multiply(planoDePagamentoSelecionado
				.getPercentualEntrada());
		// Null and zero of any scale both count as no down payment, because compareTo ignores
		// scale.
		if (temEntrada(valorEntradaPlano)) {
			valorPrimeiraParcela = valorEntradaPlano.setScale(2,
					RoundingMode.HALF_DOWN);
			// Dividindo o valor restante após a entrada pelas demais parcelas
			if (qtdParcelas == 1) {
				valorParcelaIdeal = valorPrimeiraParcela;
			} else {
				valorParcelaIdeal = valorFinal.subtract(valorPrimeiraParcela)
						.divide(PARCELASmenosUM, 2, RoundingMode.HALF_DOWN).setScale(2,
								RoundingMode.HALF_DOWN);
			}
			// With a single parcel PARCELASmenosDOIS is -1, so this adds the down payment back and
			// the last value equals valorFinal.
			valorUltimaParcela = valorFinal.setScale(2, RoundingMode.HALF_DOWN)
					.subtract(valorPrimeiraParcela)
					.subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal));
		}
		BigDecimal prestacao = valorParcelaIdeal;
		int dias = 0;
		int mes = 0;
		// Soma das parcelas já com encargo, usada para igualar o valor das
		// parcelas
		BigDecimal totalParcelasEncargo = BigDecimal.ZERO;
		// mes starts at 0 and grows after each parcel, so parcel n falls n - 1 months after the
		// first due date. Each date is added to the same base, which avoids drift: 31 Jan gives
		// end of February, then 31 March.
		for (int linha = 1; linha <= qtdParcelas; linha++) {
			int parcela = linha;
			if (temEncProg) {
				if (linha > 1) {
					dataVencimento = retornaDataDaquiQuantidadeMeses(mes,
							data);
				}
				dataVencimento = CalculadoraData
						.tratarFimDeSemana(dataVencimento);
				Calendar calDataAcordo = Calendar.getInstance();
				calDataAcordo.setTime(dataAcordo);
				// Days are counted from the agreement date to the adjusted due date. With
				// PERCENTUAL, 33.33 × 0.001 × 30 = 0.9999, which rounds to 1.00 below. With VALOR
				// the charge is index × days, whatever the amount.
				dias = CalculadoraData.calcularDiferencaEmDiasEntreDatas(
						calDataAcordo, dataVencimento);
				// Na última parcela o encargo incide sobre o valor dela
				if (linha == qtdParcelas) {
					prestacao = valorUltimaParcela;
				}
				BigDecimal cem = new BigDecimal(100);
				// tipoCalculo is read only when progressive charges are on, and a null value here
				// throws NullPointerException. Unknown types give a zero charge.
				if (tipoCalculo.equalsIgnoreCase("PERCENTUAL")) {
					encargo = (prestacao.multiply(indiceEncargoProgressivo))
							.multiply(new BigDecimal(dias));
				} else if (tipoCalculo.equalsIgnoreCase("VALOR")) {
					encargo = indiceEncargoProgressivo
							.multiply(new BigDecimal(dias));
				} else {
					encargo = BigDecimal.ZERO;
				}
			} else {
				encargo = BigDecimal.ZERO;
				dataVencimento = retornaDataDaquiQuantidadeMeses(mes, data);
				dataVencimento = CalculadoraData
						.tratarFimDeSemana(dataVencimento);
			}
			// Dividir o valor do plano nas parcelas definidas
			if (linha < qtdParcelas) {
				if (!temEntrada(valorEntradaPlano)) {
					valor = prestacao.setScale(2, RoundingMode.HALF_DOWN).add(
							encargo.setScale(2, RoundingMode.HALF_DOWN));
				} else {
					if (linha == 1) {
						valor = valorEntradaPlano.setScale(2,
								RoundingMode.HALF_DOWN).add(
								encargo.setScale(2, RoundingMode.HALF_DOWN));
					} else {
						valor = prestacao.setScale(2, RoundingMode.HALF_DOWN)
								.add(encargo.setScale(2, RoundingMode.HALF_DOWN));
					}
				}
			} else {
				// A última parcela recebe o restante do valor
				valor = valorUltimaParcela.setScale(2, RoundingMode.HALF_DOWN)
						.add(encargo.setScale(2, RoundingMode.HALF_DOWN));
			}
			// These are sums of values already rounded to 2 places, so the redistribution splits
			// exactly what was billed.
			totalParcelasEncargo = totalParcelasEncargo.add(valor);
			totalEncargo = totalEncargo.add(encargo);
			
			Long parcelaL = new Long(qtdParcelas);
			mes++;
			ParcelaPlanoDePagamentoTD parcelaCorrenteTD = new ParcelaPlanoDePagamentoTD(
					new Long(parcela), valor, dataVencimento.getTime());
			parcelaCorrenteTD.setValorOriginal(valoresDoAcordo
					.getValorSelecionado());
			parcelaCorrenteTD.setEncargoCalculado(valoresDoAcordo
					.getEncargoCalculado());
			parcelaCorrenteTD.setEncargoBolsa(valoresDoAcordo
					.getEncargoBolsaCalculado());
			parcelaCorrenteTD.setDescontoCalculado(descontosTotais);
			retorno.add(parcelaCorrenteTD);
			// Runs once, after the last parcel is built, when totalParcelasEncargo already holds
			// every rounded value with its charge. It resets valorTotalParcela on all parcels and
			// leaves each parcel's own value as built.
			if (temParcelasIguais && linha == qtdParcelas) {
				if (temEntrada(valorEntradaPlano)) {
					// The down payment is recomputed on the total including charges, so it keeps
					// the same fraction of the larger amount.
					valorEntradaPlano = totalParcelasEncargo.multiply(planoDePagamentoSelecionado.getPercentualEntrada());
					// Dividindo o valor restante após a entrada pelas demais parcelas
					if (qtdParcelas == 1) {
						valorParcelaIdeal = valorEntradaPlano;
					} else {
						valorParcelaIdeal = totalParcelasEncargo.subtract(valorEntradaPlano)
								.divide(PARCELASmenosUM, 2, RoundingMode.HALF_DOWN);
					}
					valorUltimaParcela = totalParcelasEncargo.setScale(2, RoundingMode.HALF_DOWN)
							.subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
							.subtract(valorEntradaPlano);
				} else {
					valorParcelaIdeal = totalParcelasEncargo
							.divide(PARCELAS, 2, RoundingMode.HALF_DOWN);
					valorUltimaParcela = totalParcelasEncargo.setScale(2, RoundingMode.HALF_DOWN)
							.subtract(PARCELASmenosUM.multiply(valorParcelaIdeal));
				}
				// Consolidar todas as parcelas com o mesmo valor...
				for (ParcelaPlanoDePagamentoTD p : retorno) {
					p.setValorTotalParcela(valorParcelaIdeal);
					if (temEntrada(valorEntradaPlano) && p.getParcela()
					.equals(1l)) {
						p.setValorTotalParcela(valorEntradaPlano);
					}
					// A última parcela recebe o restante do arredondamento
					if (p.getParcela().equals(parcelaL)) {
						p.setValorTotalParcela(valorUltimaParcela);
					}
				}
			}
		}
		// Totals are set after the loop because totalEncargo is only complete once every parcel's
		// charge has been added. Every parcel carries the same totals.
		for (ParcelaPlanoDePagamentoTD p : retorno) {
			p.setTotalEncargosProgressivosPlano(totalEncargo);
			p.setTotalEncargo(valoresDoAcordo.getEncargoCalculado()
					.add(valoresDoAcordo.getEncargoBolsaCalculado())
					.add(totalEncargo));
			p.setValorFinal(valoresDoAcordo.getValorSelecionado()
					.subtract(descontosTotais).add(p.getTotalEncargo()));
		}
		return retorno;
	}

	private boolean isUltimaParcela(Short qtdParcelas, int parcelaCorrente) {
		if (parcelaCorrente == qtdParcelas) {
			return true;
		}
		return false;
	}

	private BigDecimal calcularTotalEncargosProgressivos(BigDecimal valorEntradaPlano, Short qtdParcelasPlano,
			BigDecimal valorParcelaBase, Short qtdDiasPrimeiroVencimento, String tipoCalculoEncargoProgressivo,
			BigDecimal indiceEncargoProgressivo) {
		BigDecimal totalEncargosProgressivosCalculado = new BigDecimal("0.00");
		Short qtdDiasAposDataPrimeiroVencimento = new Short("0");
		BigDecimal valorParcelaCorrente = new BigDecimal("0.00");
		Calendar dataAcordo = Calendar.getInstance();
		Calendar dataPrimeiroVencimento = Calendar.getInstance();
		dataPrimeiroVencimento.add(Calendar.DATE, qtdDiasPrimeiroVencimento);
		dataPrimeiroVencimento = CalculadoraData.tratarFimDeSemana(dataPrimeiroVencimento);
		Calendar dataVencimentoParcelaCorrente = new GregorianCalendar();
		int parcelaCorrente = 1;
		int mesesPassados = 0;
		while (parcelaCorrente <= qtdParcelasPlano) {
			if (parcelaCorrente == 1) {
				dataVencimentoParcelaCorrente.setTime(dataPrimeiroVencimento.getTime());
			}
			if (parcelaCorrente > 1) {
				dataVencimentoParcelaCorrente = retornaDataDaquiQuantidadeMeses(mesesPassados,
						dataPrimeiroVencimento);
			}
			dataVencimentoParcelaCorrente = CalculadoraData.tratarFimDeSemana(dataVencimentoParcelaCorrente);
			// The day difference is cast to short, so more than 32767 days wraps to a negative
			// value.
			qtdDiasAposDataPrimeiroVencimento = (short) CalculadoraData.calcularDiferencaEmDiasEntreDatas(dataAcordo,
					dataVencimentoParcelaCorrente);
			// A primeira parcela é a entrada, quando houver
			if (parcelaCorrente == 1 && temEntrada(valorEntradaPlano)) {
				valorParcelaCorrente = valorEntradaPlano;
			} else {
				valorParcelaCorrente = valorParcelaBase;
			}
			BigDecimal valorEncargoProgressivoParcelaCorrente = calcularEncargosProgressivosParcelaCorrente(
					tipoCalculoEncargoProgressivo, indiceEncargoProgressivo, valorParcelaCorrente,
					qtdDiasAposDataPrimeiroVencimento);
			totalEncargosProgressivosCalculado = totalEncargosProgressivosCalculado
					.add(valorEncargoProgressivoParcelaCorrente);
			parcelaCorrente++;
			mesesPassados++;
		}
		return arredondarBigDecimal(totalEncargosProgressivosCalculado);
	}

	/**
	 * Retorna uma cópia da data informada acrescida da quantidade de meses.
	 */
	public static Calendar retornaDataDaquiQuantidadeMeses(int quantidadeMeses, Calendar dataAcrescentar) {
		// The clone keeps the caller's Calendar unchanged, which matters because the same base
		// date is reused for every month.
		Calendar dataRetornar = (Calendar) dataAcrescentar.clone();
		dataRetornar.add(Calendar.MONTH, quantidadeMeses);
		return dataRetornar;
	}

	private BigDecimal calcularEncargosProgressivosParcelaCorrente(String tipoCalculoEncargoProgressivo,
			BigDecimal indiceEncargoProgressivo, BigDecimal valorParcela, Short qtdDiasAposDataPrimeiroVencimento) {
		BigDecimal valorEncargoProgressivoCalculado = new BigDecimal("0.00");
		// VALOR is checked first. A null or unrecognised type reaches the else branch and throws
		// LyceumException.
		if (tipoCalculoEncargoProgressivo != null && isTipoEncargoPorValor(tipoCalculoEncargoProgressivo)) {
			valorEncargoProgressivoCalculado = indiceEncargoProgressivo
					.multiply(new BigDecimal(qtdDiasAposDataPrimeiroVencimento));
		} else {
			if (tipoCalculoEncargoProgressivo == null || !isTipoEncargoPorPercentual(tipoCalculoEncargoProgressivo)) {
				throw new LyceumException(
						MensagemLyceum.get("aonline.financeiro.acordo.erro.configuracao.tipo.encargo.progressivo"));
			}
			BigDecimal multiplicandoAux = valorParcela.multiply(indiceEncargoProgressivo);
			BigDecimal multiplicadorAux = new BigDecimal(qtdDiasAposDataPrimeiroVencimento);
			valorEncargoProgressivoCalculado = multiplicandoAux.multiply(multiplicadorAux);
		}
		return valorEncargoProgressivoCalculado;
	}

	private boolean isTipoEncargoPorPercentual(String tipoEncargo) {
		// Surrounding spaces and case are ignored, so " percentual " matches.
		return tipoEncargo.trim().toUpperCase().equals("PERCENTUAL");
	}

	private boolean isTipoEncargoPorValor(String tipoEncargo) {
		return tipoEncargo.trim().toUpperCase().equals("VALOR");
	}

	private BigDecimal calcularValorUltimaParcela(BigDecimal valorLiquidoAcordo, BigDecimal valorEntradaPlano,
			BigDecimal valorDescontosSomados, Short qtdParcelasPlano) {
		BigDecimal valorLiquidoAcordoAux = valorLiquidoAcordo.subtract(valorDescontosSomados);
		return valorUltimaParcela(valorEntradaPlano, qtdParcelasPlano, valorLiquidoAcordoAux);
	}

	/**
	 * A última parcela recebe o que resta depois das demais parcelas (e da
	 * entrada, quando houver).
	 */
	private BigDecimal valorUltimaParcela(BigDecimal valorEntradaPlano, Short qtdParcelasPlano,
			BigDecimal valorLiquidoAcordoDescontado) {
		// With a down payment at least 2 parcels are required, because 1 makes the divisor zero
		// and divide throws. The quotient keeps the dividend's scale and rounds HALF_UP: 100.00 /
		// 3 = 33.33, leaving 33.34 for the last parcel.
		if (temEntrada(valorEntradaPlano)) {
			BigDecimal valorParcelaIdeal = valorLiquidoAcordoDescontado.subtract(valorEntradaPlano)
					.divide(new BigDecimal(qtdParcelasPlano - 1), RoundingMode.HALF_UP);
			BigDecimal totalJaPago = valorParcelaIdeal.multiply(new BigDecimal(qtdParcelasPlano - 2));
			totalJaPago = totalJaPago.add(valorEntradaPlano);
			return valorLiquidoAcordoDescontado.subtract(totalJaPago);
		}
		BigDecimal valorParcelaIdeal = valorLiquidoAcordoDescontado.divide(new BigDecimal(qtdParcelasPlano),
				RoundingMode.HALF_UP);
		BigDecimal totalJaPago = valorParcelaIdeal.multiply(new BigDecimal(qtdParcelasPlano - 1));
		return valorLiquidoAcordoDescontado.subtract(totalJaPago);
	}

	private boolean temEntrada(BigDecimal valorEntradaPlano) {
		if (valorEntradaPlano != null && valorEntradaPlano.compareTo(BigDecimal.ZERO) != 0) {
			return true;
		}
		return false;
	}
	
	@EP(substitui = true)
	public AcordoZeraEncargosTD alteraAcordoZeraEncargos(AcordoZeraEncargosTD acordoZeraEncargos) {
		
		// The same object is always returned, with zeraEncargos false.
		acordoZeraEncargos.setZeraEncargos(false);
		return acordoZeraEncargos;
	}

}
