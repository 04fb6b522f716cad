package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.util.CalculadoraData;
import techne.lyceum.util.DataUtil;

/**
 * Implementacao do servico de acordo.
 */
@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

    @Autowired
    private ServicoData servicoData;

    /**
     * Builds the installment rows (number, due date, days, value before and after the progressive
     * charge) for either PRICE or fixed splits, starting from the first due date or today.
     */
    @Override
    public List<DataMap> geraParcelasAcordoSecretaria(Integer numParcelas,
            Date dataVencPrimeira, boolean opcPrimeiraPercentual, boolean opcPrimeiraValor,
            boolean opcPrimeiraIgual, Double valorOpcPrimeira, BigDecimal valorFinal,
            boolean opcEncargoProg, String tipoEncargoProg, Double valorEncargoProg,
            boolean opcTabelaPrice, Double taxaJuros, boolean opcParcelasValorIgual,
            boolean moverDataParaSegunda, String opcVencimento, Integer opcOutroVencimento) {

        // The agreement date without a time part is the start point for every day count below.
        final Date dataAcordo = servicoData.getDataCorrenteSemHoraDate();
        BigDecimal copiaValorFinalInicial = valorFinal;
        int iDias = 0;
        int iParcela = 1;
        // numParcelas is unboxed here and must not be null. The n-1 and n-2 factors are zero or
        // negative for one installment.
        BigDecimal PARCELAS = new BigDecimal(numParcelas);
        BigDecimal PARCELASmenosUM = new BigDecimal(numParcelas - 1);
        BigDecimal PARCELASmenosDOIS = new BigDecimal(numParcelas - 2);
        BigDecimal valorPrimeiraParcela = BigDecimal.ZERO;
        BigDecimal valorParcelaIdeal = BigDecimal.ZERO;
        BigDecimal valorUltimaParcela = BigDecimal.ZERO;
        BigDecimal percEntrada = BigDecimal.ZERO;

        BigDecimal novoValorFinal = BigDecimal.ZERO;

        // valorOpcPrimeira is unboxed only when opcPrimeiraPercentual is true. It must not be null
        // then, nor when opcPrimeiraValor is used.
        if (opcPrimeiraPercentual && valorOpcPrimeira > 0) {
            // The percentage becomes a fraction, 20 becoming 0.2. Because it is built from a
            // double, it carries that double's full binary digits, so products with it are not
            // limited to cents.
            percEntrada = new BigDecimal(valorOpcPrimeira / 100);
        }
        int mes = 0;
        BigDecimal valorAux = BigDecimal.ZERO;
        Date dataAux;
        BigDecimal valorDaParcela = BigDecimal.ZERO;
        BigDecimal valorDaParcelaAnterior = BigDecimal.ZERO;
        BigDecimal somaParcelas = BigDecimal.ZERO;
        BigDecimal valorEncargosProgressivo = BigDecimal.ZERO;
        BigDecimal valorEncargosProgrAcumulado = BigDecimal.ZERO;
        BigDecimal valorPrimerParcPrice = BigDecimal.ZERO;

        BigDecimal valorEncargoProgPrice = BigDecimal.ZERO;

        int diasPrice = 0;
        Calendar dtCalendarAcordo = Calendar.getInstance();
        dtCalendarAcordo.setTime(dataAcordo);

        final BigDecimal CEM = new BigDecimal(100);

        BigDecimal indiceEncargoProg = BigDecimal.ZERO;

        // A null charge value leaves the index at zero, so every progressive charge comes out as
        // zero.
        if (valorEncargoProg != null) {
            indiceEncargoProg = new BigDecimal(valorEncargoProg);
        }

        final List<DataMap> retorno = new ArrayList<>();

        //Utilizar primeira data informada pelo usuario.
        int iDiaVencimento, iMesInicial, iAnoInicial;
        if (dataVencPrimeira != null) {

            if (moverDataParaSegunda) {
                // Se a data informada cair no sabado ou domingo, prossegue para
                // o proximo dia util (segunda).
                if (DataUtil.getDiaSemana(dataVencPrimeira) == 1) {
                    DataUtil.adicionaDias(dataVencPrimeira, 1);
                }
                if (DataUtil.getDiaSemana(dataVencPrimeira) == 7) {
                    DataUtil.adicionaDias(dataVencPrimeira, 2);
                }
            }
            iDiaVencimento = DataUtil.getDia(dataVencPrimeira);
            // The same +1 is applied to the month in all three branches, so novaData always
            // receives one consistent month numbering.
            iMesInicial = DataUtil.getMes(dataVencPrimeira) + 1;
            iAnoInicial = DataUtil.getAno(dataVencPrimeira);

        } else {
            //Tabela PRICE com parcelas iguais vence um mes apos a data atual
            if (opcTabelaPrice && opcPrimeiraIgual) {
                // PRICE with equal installments and no first date given starts one month after
                // today.
                final Date data = DataUtil.somaMeses(dataAcordo, 1); //para tabela price
                iDiaVencimento = DataUtil.getDia(data);
                iMesInicial = DataUtil.getMes(data) + 1;
                iAnoInicial = DataUtil.getAno(data);
            } else {
                iDiaVencimento = DataUtil.getDia(dataAcordo);
                iMesInicial = DataUtil.getMes(dataAcordo) + 1;
                iAnoInicial = DataUtil.getAno(dataAcordo);
            }

        }
        // data is the base date that all monthly due dates are offset from.
        Date data = DataUtil.novaData(iAnoInicial, iMesInicial, iDiaVencimento, 0, 0, 0);

        //Tabela Price
        if (opcTabelaPrice) {

            if (dataVencPrimeira != null) {

                // Only a first due date equal to today (no time part) counts as the same day. Any
                // other date, earlier or later, takes the entry-installment path.
                if (dataVencPrimeira.compareTo(dataAcordo) != 0) {
                    novoValorFinal = valorFinal;
                    if (opcEncargoProg) {
                        valorEncargoProgPrice = BigDecimal.ZERO;
                        //Se possui encargo progressivo
                        final Calendar dtCalendarAux = Calendar.getInstance();
                        dtCalendarAux.setTime(data);
                        // diasPrice is the gap from the agreement date to the first due date. For
                        // example, PERCENTUAL with 1000.00, index 0.1 and 10 days gives 1000/100 *
                        // 0.1 * 10 = 10; VALOR with index 2.5 and 10 days gives 25.
                        diasPrice =
                                CalculadoraData
                                        .calcularDiferencaEmDiasEntreDatas(dtCalendarAcordo, dtCalendarAux);

                        // tipoEncargoProg must not be null when opcEncargoProg is set. Any type
                        // other than PERCENTUAL or VALOR adds nothing.
                        if (tipoEncargoProg.equalsIgnoreCase("PERCENTUAL")) {
                            valorEncargoProgPrice =
                                    valorFinal.divide(CEM).multiply(indiceEncargoProg)
                                            .multiply(new BigDecimal(diasPrice));
                        } else if (tipoEncargoProg.equalsIgnoreCase("VALOR")) {
                            valorEncargoProgPrice = indiceEncargoProg.multiply(new BigDecimal(diasPrice));
                        } else {
                            valorEncargoProgPrice = BigDecimal.ZERO;
                        }
                        //Adiciona o encargo da pre-parcela ao valor final
                        novoValorFinal = valorFinal.add(valorEncargoProgPrice).setScale(2, 5);
                    }

                    if (opcPrimeiraIgual) {
                        if (numParcelas > 1) {
                            // The entry is an equal share of the increased total, and only the
                            // rest is financed over numParcelas - 1 installments.
                            valorPrimerParcPrice = novoValorFinal.divide(PARCELAS, 2, 5);

                            valorDaParcela =
                                    executaAcordoPrice(novoValorFinal.subtract(valorPrimerParcPrice),
                                            PARCELASmenosUM, new BigDecimal(taxaJuros).divide(CEM));

                        } else {
                            valorDaParcela =
                                    executaAcordoPrice(novoValorFinal, PARCELAS,
                                            new BigDecimal(taxaJuros).divide(CEM));
                        }
                    } else if (opcPrimeiraPercentual) {
                        if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                            valorPrimerParcPrice = novoValorFinal.multiply(percEntrada);
                        } else {
                            valorPrimerParcPrice = novoValorFinal.divide(PARCELAS, 2, 5);
                        }
                        valorDaParcela =
                                executaAcordoPrice(novoValorFinal.subtract(valorPrimerParcPrice),
                                        PARCELASmenosUM, new BigDecimal(taxaJuros).divide(CEM));
                    } else if (opcPrimeiraValor) {
                        valorPrimerParcPrice = new BigDecimal(valorOpcPrimeira);
                        valorDaParcela =
                                executaAcordoPrice(novoValorFinal.subtract(valorPrimerParcPrice),
                                        PARCELASmenosUM, new BigDecimal(taxaJuros).divide(CEM));
                    }

                } //mesmo dia de hoje
                else {
                    // With the first due date equal to today, no entry charge is added. Equal
                    // installments finance the whole value over all numParcelas.
                    if (opcPrimeiraIgual) {
                        valorDaParcela =
                                executaAcordoPrice(valorFinal, PARCELAS, new BigDecimal(taxaJuros).divide(CEM));
                    } else if (opcPrimeiraPercentual) {
                        if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                            valorPrimerParcPrice = valorFinal.multiply(percEntrada);
                        } else {
                            valorPrimerParcPrice = valorFinal.divide(PARCELAS, 2, 5);
                        }
                        valorDaParcela =
                                executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                        new BigDecimal(taxaJuros).divide(CEM));
                    } else if (opcPrimeiraValor) {
                        valorPrimerParcPrice = new BigDecimal(valorOpcPrimeira);
                        valorDaParcela =
                                executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                        new BigDecimal(taxaJuros).divide(CEM));
                    }
                }

            } //sem data de vencimento
            else {
                if (opcPrimeiraIgual) {
                    valorDaParcela =
                            executaAcordoPrice(valorFinal, PARCELAS, new BigDecimal(taxaJuros).divide(CEM));
                } else if (opcPrimeiraPercentual) {
                    if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                        valorPrimerParcPrice = valorFinal.multiply(percEntrada);
                    } else {
                        valorPrimerParcPrice = valorFinal.divide(PARCELAS, 2, 5);
                    }
                    valorDaParcela =
                            executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                    new BigDecimal(taxaJuros).divide(CEM));
                } else if (opcPrimeiraValor) {
                    valorPrimerParcPrice = new BigDecimal(valorOpcPrimeira);
                    valorDaParcela =
                            executaAcordoPrice(valorFinal.subtract(valorPrimerParcPrice), PARCELASmenosUM,
                                    new BigDecimal(taxaJuros).divide(CEM));
                }
            }
        } else {

            //Outros tipos de opção de preenchimento das parcelas

            if (opcPrimeiraIgual) {
                // The equal share is rounded to cents and the last installment takes the
                // difference. For example, 100.00 over 3 gives 33.33, 33.33 and 100.00 - 2 * 33.33
                // = 33.34.
                valorPrimeiraParcela = valorFinal.divide(PARCELAS, 2, 5);
                valorParcelaIdeal = valorPrimeiraParcela.setScale(2, 5);
                valorUltimaParcela =
                        valorFinal.setScale(2, 5).subtract(PARCELASmenosUM.multiply(valorParcelaIdeal));
            }
            if (opcPrimeiraPercentual) {
                if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                    // For example, 1000.00 with a 20% entry over 4 installments: entry 200, ideal
                    // (1000 - 200) / 3 = 266.67, last 1000 - 2 * 266.67 - 200 = 266.66.
                    valorPrimeiraParcela = valorFinal.multiply(percEntrada);
                    if (numParcelas == 1) {
                        valorParcelaIdeal = valorPrimeiraParcela;
                    } else {
                        valorParcelaIdeal =
                                valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, 5);
                    }
                    valorUltimaParcela =
                            valorFinal.setScale(2, 5).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                    .subtract(valorPrimeiraParcela);
                }

            }
            if (opcPrimeiraValor && numParcelas > 1) {
                valorPrimeiraParcela = new BigDecimal(valorOpcPrimeira);
                if (numParcelas == 1) {
                    valorParcelaIdeal = valorPrimeiraParcela;
                    valorUltimaParcela = BigDecimal.ZERO;
                } else {
                    // For example, 1000.00 with an entry of 100 over 4 installments: ideal 900 / 3
                    // = 300.00, last 1000 - 2 * 300 - 100 = 300.00.
                    valorParcelaIdeal =
                            valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, 5);
                    valorUltimaParcela =
                            valorFinal.setScale(2, 5).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                    .subtract(valorPrimeiraParcela);
                }

            }
        }

        // ===== Adiciona encargos progressivos

        mes = 0;
        iParcela = 1;
        dataAux = data;
        valorAux = BigDecimal.ZERO;
        somaParcelas = BigDecimal.ZERO;
        valorEncargosProgressivo = BigDecimal.ZERO;
        valorEncargosProgrAcumulado = BigDecimal.ZERO;
        // This first pass builds provisional rows only to add up the progressive charges. Only
        // valorEncargosProgrAcumulado survives it, and every row is rebuilt by the loop further
        // down.
        if (opcEncargoProg && !opcTabelaPrice && opcParcelasValorIgual) {

            // Clearing both flags makes the second loop treat the rows as charge-free. The charges
            // are already folded into valorFinal, so they are not added a second time, and the
            // last row takes the exact remainder.
            opcEncargoProg = false;
            opcParcelasValorIgual = false;

            for (int linha = 1; linha <= numParcelas; linha++) {
                valorDaParcela = BigDecimal.ZERO;
                if (linha == 1) {
                    if (numParcelas != 1) {
                        if (opcPrimeiraPercentual) {
                            if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                                valorPrimeiraParcela = valorFinal.multiply(percEntrada);
                                if (numParcelas == 1) {
                                    valorParcelaIdeal = valorPrimeiraParcela;
                                } else {
                                    valorParcelaIdeal =
                                            valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM,
                                                    2, 5);
                                }
                                valorUltimaParcela =
                                        valorFinal.setScale(2, 5).subtract(
                                                PARCELASmenosDOIS.multiply(valorParcelaIdeal)).subtract(
                                                valorPrimeiraParcela);
                            }

                        }
                        if (opcPrimeiraValor) {
                            valorPrimeiraParcela = new BigDecimal(valorOpcPrimeira);
                            if (numParcelas == 1) {
                                valorParcelaIdeal = valorPrimeiraParcela;
                                valorUltimaParcela = BigDecimal.ZERO;
                            } else {
                                valorParcelaIdeal =
                                        valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2,
                                                5);
                                valorUltimaParcela =
                                        valorFinal.setScale(2, 5).subtract(
                                                PARCELASmenosDOIS.multiply(valorParcelaIdeal)).subtract(
                                                valorPrimeiraParcela);
                            }

                        }
                    }
                    // If the first value would push the running sum past the total, the row is
                    // capped at what remains and somaParcelas is left unchanged.
                    if (somaParcelas.add(valorPrimeiraParcela).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorPrimeiraParcela;
                        somaParcelas = somaParcelas.add(valorPrimeiraParcela);
                    }

                } else if (linha == numParcelas) {
                    valorDaParcela = valorUltimaParcela;
                    somaParcelas = somaParcelas.add(valorUltimaParcela);
                } else {
                    if (somaParcelas.add(valorParcelaIdeal).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorParcelaIdeal;
                        somaParcelas = somaParcelas.add(valorParcelaIdeal);
                    }
                }

                if (linha > 1) {
                    //Avanca a data de vencimento conforme a periodicidade escolhida
                    if (opcVencimento.equals("Semanal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 7);
                    } else if (opcVencimento.equals("Quinzenal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 15);
                    } else if (opcVencimento.equals("Mensal")) {
                        // Monthly dates are always offset from the base date, never chained from
                        // the previous row, so the day of the month does not drift. Weekly,
                        // fortnightly and custom intervals chain from dataAux instead.
                        dataAux = DataUtil.somaMeses(data, mes);
                    } else if (opcVencimento.equals("Outro")) {
                        // A null or negative custom interval leaves the date unchanged, so that
                        // row repeats the previous due date. An unknown opcVencimento value
                        // behaves the same way.
                        if (opcOutroVencimento != null && opcOutroVencimento >= 0) {
                            dataAux = DataUtil.adicionaDias(dataAux, opcOutroVencimento);
                        }

                    }
                }
                Calendar dtCalendarAux = Calendar.getInstance();
                dtCalendarAux.setTime(dataAux);
                dtCalendarAux = CalculadoraData.tratarFimDeSemana(dtCalendarAux);
                dataAux = dtCalendarAux.getTime();
                //Encargos progressivos
                valorEncargosProgressivo = BigDecimal.ZERO;
                iDias =
                        CalculadoraData.calcularDiferencaEmDiasEntreDatas(dtCalendarAcordo, dtCalendarAux);
                if (tipoEncargoProg.equalsIgnoreCase("PERCENTUAL")) {
                    valorEncargosProgressivo =
                            valorDaParcela.divide(CEM).multiply(indiceEncargoProg)
                                    .multiply(new BigDecimal(iDias));
                } else if (tipoEncargoProg.equalsIgnoreCase("VALOR")) {
                    valorEncargosProgressivo = indiceEncargoProg.multiply(new BigDecimal(iDias));
                } else {
                    valorEncargosProgressivo = BigDecimal.ZERO;
                }

                // Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN. Installment and charge are each
                // rounded to cents before they are added.
                valorDaParcela = valorDaParcela.setScale(2, 5).add(valorEncargosProgressivo.setScale(2, 5));
                valorEncargosProgrAcumulado =
                        valorEncargosProgrAcumulado.setScale(2, 5).add(valorEncargosProgressivo.setScale(2, 5));

                mes++;
                iParcela++;
            }
            // The total grows by the accumulated charges. First, ideal and last values are then
            // recomputed from the new total, so the charge is spread over equal installments
            // instead of growing row by row.
            valorFinal = valorFinal.add(valorEncargosProgrAcumulado);
            if (numParcelas != 1) {
                if (opcPrimeiraPercentual) {
                    if (percEntrada.compareTo(BigDecimal.ZERO) > 0) {
                        valorPrimeiraParcela = valorFinal.multiply(percEntrada);
                        if (numParcelas == 1) {
                            valorParcelaIdeal = valorPrimeiraParcela;
                        } else {
                            valorParcelaIdeal =
                                    valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, 5);
                        }
                        valorUltimaParcela =
                                valorFinal.setScale(2, 5).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                        .subtract(valorPrimeiraParcela);
                    }

                }
                if (opcPrimeiraValor) {
                    valorPrimeiraParcela = new BigDecimal(valorOpcPrimeira);
                    if (numParcelas == 1) {
                        valorParcelaIdeal = valorPrimeiraParcela;
                        valorUltimaParcela = BigDecimal.ZERO;
                    } else {
                        valorParcelaIdeal =
                                valorFinal.subtract(valorPrimeiraParcela).divide(PARCELASmenosUM, 2, 5);
                        valorUltimaParcela =
                                valorFinal.setScale(2, 5).subtract(PARCELASmenosDOIS.multiply(valorParcelaIdeal))
                                        .subtract(valorPrimeiraParcela);
                    }

                }
            }
            // This falls back to an equal split when there is neither a percentage nor a fixed
            // entry, or when there is one installment.
            if (!(opcPrimeiraValor == true || opcPrimeiraPercentual == true) || numParcelas == 1) {
                valorPrimeiraParcela = valorFinal.divide(PARCELAS, 2, 5);
                valorParcelaIdeal = valorPrimeiraParcela.setScale(2, 5);
                valorUltimaParcela =
                        valorFinal.setScale(2, 5).subtract(PARCELASmenosUM.multiply(valorParcelaIdeal));
            }
        }

        // ==== Repreenche datas e valores
        mes = 0;
        iParcela = 1;
        dataAux = data;
        valorAux = BigDecimal.ZERO;
        somaParcelas = BigDecimal.ZERO;
        valorEncargosProgrAcumulado = BigDecimal.ZERO;
        for (int linha = 1; linha <= numParcelas; linha++) {

            if (opcTabelaPrice) {
                if (dataVencPrimeira != null) {
                    if (dataVencPrimeira.compareTo(dataAcordo) != 0) {
                        if (linha == 1) {
                            if (numParcelas > 1) {
                                dataAux = data;
                                // The PRICE installment is kept in valorDaParcelaAnterior while
                                // row 1 shows the entry value. Row 2 restores it, and later rows
                                // reuse it because valorDaParcela is not touched again.
                                valorDaParcelaAnterior = valorDaParcela;
                                valorDaParcela = valorPrimerParcPrice;
                            } else {
                                // A single installment with a different first date falls due one
                                // month after the base date.
                                dataAux = DataUtil.somaMeses(data, 1);
                            }
                        } else if (linha == 2) {
                            valorDaParcela = valorDaParcelaAnterior;
                            // mes equals linha - 1 at this point, so row 2 falls due one month
                            // after the base date.
                            dataAux = DataUtil.somaMeses(data, mes);
                        } else {
                            dataAux = DataUtil.somaMeses(data, mes);
                        }
                    } //mesmo dia de hoje
                    else {
                        if (opcPrimeiraIgual) {
                            dataAux = DataUtil.somaMeses(data, mes);
                        } else if (opcPrimeiraPercentual || opcPrimeiraValor) {
                            if (linha == 1) {
                                dataAux = data;
                                valorDaParcelaAnterior = valorDaParcela;
                                valorDaParcela = valorPrimerParcPrice;
                            } else if (linha == 2) {
                                valorDaParcela = valorDaParcelaAnterior;
                                dataAux = DataUtil.somaMeses(data, mes);
                            } else {
                                dataAux = DataUtil.somaMeses(data, mes);
                            }
                        }
                    }
                } else {
                    if (opcPrimeiraIgual) {
                        dataAux = DataUtil.somaMeses(data, mes);
                    } else if (opcPrimeiraPercentual || opcPrimeiraValor) {
                        if (linha == 1) {
                            dataAux = data;
                            valorDaParcelaAnterior = valorDaParcela;
                            valorDaParcela = valorPrimerParcPrice;
                        } else if (linha == 2) {
                            valorDaParcela = valorDaParcelaAnterior;
                            dataAux = DataUtil.somaMeses(data, mes);
                        } else {
                            dataAux = DataUtil.somaMeses(data, mes);
                        }
                    }
                }
            } //Fim PRICE
            //Outras formas de vencimento
            else {
                valorDaParcela = BigDecimal.ZERO;
                if (linha == 1) {
                    if (somaParcelas.add(valorPrimeiraParcela).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorPrimeiraParcela;
                        somaParcelas = somaParcelas.add(valorPrimeiraParcela);
                    }

                } else if (linha == numParcelas) {
                    // With opcEncargoProg false, the last row is whatever remains of valorFinal.
                    // This absorbs every rounding and capping difference of the earlier rows, so
                    // the rows add up to the total.
                    if (!opcEncargoProg) {
                        valorAux = valorFinal.subtract(somaParcelas).subtract(valorEncargosProgrAcumulado);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorUltimaParcela;
                        somaParcelas = somaParcelas.add(valorUltimaParcela);
                    }

                } else {
                    if (somaParcelas.add(valorParcelaIdeal).compareTo(valorFinal) > 0) {
                        valorAux = valorFinal.subtract(somaParcelas);
                        valorDaParcela = valorAux;
                    } else {
                        valorDaParcela = valorParcelaIdeal;
                        somaParcelas = somaParcelas.add(valorParcelaIdeal);
                    }
                }

                if (linha > 1) {
                    //Avanca a data de vencimento conforme a periodicidade escolhida
                    if (opcVencimento.equals("Semanal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 7);
                    } else if (opcVencimento.equals("Quinzenal")) {
                        dataAux = DataUtil.adicionaDias(dataAux, 15);
                    } else if (opcVencimento.equals("Mensal")) {
                        // Same rule as the first pass: monthly dates are computed from data plus
                        // mes, and the other intervals chain from the previous row.
                        dataAux = DataUtil.somaMeses(data, mes);
                    } else if (opcVencimento.equals("Outro")) {
                        if (opcOutroVencimento != null && opcOutroVencimento >= 0) {
                            dataAux = DataUtil.adicionaDias(dataAux, opcOutroVencimento);
                        }
                    }
                }
            }
            // Every due date, the first included, goes through tratarFimDeSemana before the day
            // count. The stored date and the charged days therefore refer to the same day.
            Calendar dtCalendarAux = Calendar.getInstance();
            dtCalendarAux.setTime(dataAux);
            dtCalendarAux = CalculadoraData.tratarFimDeSemana(dtCalendarAux);
            dataAux = dtCalendarAux.getTime();
            //Encargos progressivos
            valorEncargosProgressivo = BigDecimal.ZERO;
            // PRICE rows never get a progressive charge here. For PRICE the charge is applied
            // once, before the schedule, on the gap to the first due date.
            if (opcEncargoProg && !opcTabelaPrice) {
                iDias =
                        CalculadoraData.calcularDiferencaEmDiasEntreDatas(dtCalendarAcordo, dtCalendarAux);
                if (tipoEncargoProg.equalsIgnoreCase("PERCENTUAL")) {
                    valorEncargosProgressivo =
                            valorDaParcela.divide(CEM).multiply(indiceEncargoProg)
                                    .multiply(new BigDecimal(iDias));
                } else if (tipoEncargoProg.equalsIgnoreCase("VALOR")) {
                    valorEncargosProgressivo = indiceEncargoProg.multiply(new BigDecimal(iDias));
                } else {
                    valorEncargosProgressivo = BigDecimal.ZERO;
                }
            }
            final DataMap parcelaMap = new DataMap();
            parcelaMap.put("parcela", Integer.valueOf(iParcela));
            parcelaMap.put("data", dataAux);
            parcelaMap.put("dias", Integer.valueOf(iDias));
            parcelaMap.put("valorInicial", valorDaParcela);
            // The row's charge is rounded separately and then added. valorInicial above keeps the
            // amount before the charge.
            valorDaParcela = valorDaParcela.setScale(2, 5).add(valorEncargosProgressivo.setScale(2, 5));
            valorEncargosProgrAcumulado =
                    valorEncargosProgrAcumulado.setScale(2, 5).add(valorEncargosProgressivo.setScale(2, 5));
            parcelaMap.put("valor", valorDaParcela);

            mes++;
            iParcela++;

            retorno.add(parcelaMap);
        }

        int diasRetorno = 0;

        // opcVencimento is dereferenced here on every call, including PRICE, so it must not be
        // null.
        if (opcVencimento.equals("Semanal")) {
            diasRetorno = 7;
        } else if (opcVencimento.equals("Quinzenal")) {
            diasRetorno = 15;
        } else if (opcVencimento.equals("Mensal")) {
            diasRetorno = 30;
        } else if (opcVencimento.equals("Outro")) {
            diasRetorno = opcOutroVencimento != null ? opcOutroVencimento : 0;
        }

        return retorno;
    }


}
