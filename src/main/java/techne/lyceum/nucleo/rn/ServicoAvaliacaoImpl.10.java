package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_apri_ly_nota;
import techne.lyceum.nucleo.ep.td.ArredondaNotaAgregadaTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

/**
 * Validates grades typed for provas and computes formula provas and the final average for a
 * student's record.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;

	
	/**
	 * Chama a SP_APRI_ly_nota para inserir a nota de uma avaliacao.
	 */
	private void ep_APRI_ly_nota(String pCodTurma, String pCodDisciplina, Short pAno,
        Byte pPeriodo, String pProva, String pAluno, String pConceito, Boolean pCompareceu) {
		DataMap provaMap = new DataMap();
		provaMap.put("aluno", pAluno);
		provaMap.put("disciplina", pCodDisciplina);
		provaMap.put("turma", pCodTurma);
		provaMap.put("ano", pAno);
		provaMap.put("semestre", pPeriodo);
		provaMap.put("prova", pProva);
		provaMap.put("conceito", pConceito);
		// ordem, formulario and codigo_ephorus are always sent as null, and data is always the
		// current moment.
		provaMap.put("ordem", null);
		provaMap.put("formulario", null);
		provaMap.put("data", new Date());
		// A null flag counts as absent, so "S" is sent only for true.
		provaMap.put("compareceu", !Validacoes.ehNullOuVazio(pCompareceu) && pCompareceu ? "S" : "N");
		provaMap.put("codigo_ephorus", null);
		
		A_apri_ly_nota.Params paramsNOTA = new A_apri_ly_nota.Params();
		paramsNOTA.setAluno(provaMap.getString("aluno"));
		paramsNOTA.setDisciplina(provaMap.getString("disciplina"));
		paramsNOTA.setTurma(provaMap.getString("turma"));
		paramsNOTA.setAno(provaMap.getBigDecimal("ano"));
		paramsNOTA.setSemestre(provaMap.getBigDecimal("semestre"));
		paramsNOTA.setProva(provaMap.getString("prova"));
		paramsNOTA.setConceito(provaMap.getString("conceito"));
		paramsNOTA.setOrdem(provaMap.getBigDecimal("ordem"));
		paramsNOTA.setFormulario(provaMap.getBigDecimal("formulario"));
		paramsNOTA.setData(provaMap.getDate("data"));
		paramsNOTA.setCompareceu(provaMap.getString("compareceu"));
		paramsNOTA.setCodigo_ephorus(provaMap.getBigDecimal("codigo_ephorus"));
		A_apri_ly_nota.execute(this.repositorio, paramsNOTA);
		
		// The procedure reports failure through its erro output instead of throwing, and any text
		// there becomes an exception.
		if (!Validacoes.ehNullOuVazio(paramsNOTA.getErro())) {
			throw new LyceumException(paramsNOTA.getErro());
		}
	}
	
	@Override
	public void validaProvaNota(String codAluno, String codProva,
			String codTurma, String codDisciplina, Short ano, Byte periodo,
			String conceito, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProva) {

		String grupoNota = "";
		Short casasDecNota = 0;
		String notaMaxDisciplina = "";

		// A null conceito is not validated, while an empty one reaches validaNota and passes
		// there.
		if (conceito != null) {
			
			if (configDisciplina == null) {
				configDisciplina = this.obterConfigsNotaDisciplina(codDisciplina);
			}
			
			if(configDisciplina == null) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.disciplina.nao.encontrada"));
			}
			
			grupoNota = configDisciplina.getGrupoNota();
			
			if (!Validacoes.ehNullOuVazio(grupoNota)) {
				// Concept grades take no decimal places. validaNota does not use the count on the
				// concept path.
				casasDecNota = 0;
				notaMaxDisciplina = configDisciplina.getNotaMax();
			}
			else {
				casasDecNota = configDisciplina.getCasasDecimaisNota();
				notaMaxDisciplina = configDisciplina.getNotaMax();
			}
			
			if (configsProva == null) {
				configsProva = this.obterConfigsProva(codTurma, codDisciplina, codProva, ano, periodo);
			}
					
			String formula = configsProva.getString("formula");
			String notaMaxProva = configsProva.getString("notaMax");
			
			try {
				this.validaNota(conceito, grupoNota, formula, casasDecNota, notaMaxDisciplina, notaMaxProva);
			} catch (LyceumException e) {
				// The error is thrown again with the prova and aluno attached, so the caller can
				// tell which grade failed.
				throw new LyceumException(e.getMessage(), codProva, codAluno);
			}
			
		}

	}
	
	@Override
	public DataMap obterConfigsProvas(String codTurma, String codDisciplina,
			List<String> listaProvas, Short ano, Byte periodo) {
		
		DataMap retorno = new DataMap();
		
		StringBuilder consultaConfigsProvas = new StringBuilder();
		
		consultaConfigsProvas
			.append("select UPPER(p.prova) as codProva, p.DT_DIVULGACAO as dataDivulgacao, ")
			.append(" p.FORMULA as formula, p.ON_LINE as onLine, p.NUM_FUNC as numFunc, ")
			.append(" p.NOME as nomeProva, p.NOTA_MAX as notaMax, ")
			.append(" ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, p.ordem as ordem ")
			.append(" from LY_PROVA p ")
			.append(" where p.DISCIPLINA = :codDisciplina ")
			.append(" and p.TURMA = :codTurma ")
			.append(" and p.ANO = :ano ")
			.append("  and p.SEMESTRE = :semestre ")
			.append(" and p.PROVA in (:listaProvas) ")
			.append(" order by p.ordem ");

		DataMap paramsConfigsProvas = new DataMap();
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			paramsConfigsProvas.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			paramsConfigsProvas.put("codDisciplina", codDisciplina);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			paramsConfigsProvas.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			paramsConfigsProvas.put("semestre", periodo);
		}
		if (!Validacoes.ehNullOuVazio(listaProvas)) {
			paramsConfigsProvas.put("listaProvas", listaProvas);
		}

		List<DataMap> listaConfigs = this.repositorio.buscarSqlMap(
				consultaConfigsProvas.toString(), paramsConfigsProvas);

		// Results are keyed by the upper-cased prova code and read in ordem order, so a repeated
		// code keeps the last row.
		for (DataMap m : listaConfigs) {
			retorno.put(m.getString("codProva"), m);
		}

		return retorno;
	}
	
	@Override
	public DataMap obterConfigsProva(String codTurma, String codDisciplina, String codProva, Short ano, Byte periodo) {
			
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		StringBuilder consultaConfigsProva = new StringBuilder();
		
		consultaConfigsProva
			.append(" Select UPPER(p.prova) as codProva, p.DT_DIVULGACAO as dataDivulgacao, ")
			.append("       p.FORMULA as formula, p.ON_LINE as onLine, p.NUM_FUNC as numFunc, ")
			.append("       p.NOME as nomeProva, p.NOTA_MAX as notaMax, ")
			.append("       ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, ")
			.append("       p.nome nome, ")
			.append("       p.dt_prova dt_prova, ")
			.append("       p.dt_max_revisao dt_max_revisao, ")
			.append("       p.classificacao classificacao, ")
			.append("       p.e_oficial e_oficial, ")
			.append("       p.ordem ordem, ")
			.append("       p.subperiodo subperiodo, ")
			.append("       p.dt_inicio dt_inicio, ")
			.append("       p.dt_limite dt_limite, ")
			.append("       p.complemento complemento, ")
			.append("       p.pode_alterar_formula pode_alterar_formula, ")
			.append("       p.nota_max nota_max, ")
			.append("       p.result_nulo result_nulo, ")
			.append("       p.nota_base_rec nota_base_rec, ")
			.append("       p.e_prova_base_rec e_prova_base_rec, ")
			.append("       p.prova_base_recuperacao prova_base_recuperacao, ")
			.append("       p.subdisciplina subdisciplina, ")
			.append("       p.DATA_DIVULGACAO_AOL DATA_DIVULGACAO_AOL, ")
			.append("       p.simulado simulado, ")
			.append("       p.trabalho trabalho, ")
			.append("       p.local_trabalho local_trabalho ")
			.append(" from LY_PROVA p ")
			.append(" where p.DISCIPLINA = :codDisciplina ")
			.append("       and p.TURMA = :codTurma ")
			.append("       and p.ANO = :ano ")
			.append("       and p.SEMESTRE = :semestre ")
			.append("       and p.PROVA = :codProva ")
			.append(" order by p.ordem ");

		DataMap paramsConfigsProva = new DataMap();
		paramsConfigsProva.put("codTurma", codTurma);
		paramsConfigsProva.put("codDisciplina", codDisciplina);
		paramsConfigsProva.put("ano", ano);
		paramsConfigsProva.put("semestre", periodo);
		paramsConfigsProva.put("codProva", codProva);

		
		DataMap configsProva = this.repositorio.buscaResultadoUnicoSql(
				consultaConfigsProva.toString(), paramsConfigsProva);
		
		
		//Verifica se houve retorno de uma avaliação válida
		if( configsProva != null && !configsProva.isEmpty()) {
			// This never returns null: when no row is found, an exception is thrown.
			return configsProva;
		}
		else {
			throw new LyceumException(MensagemLyceum.get("donline.notas.erro.busca.avaliacao"));
		}

	}

	@Override
	public void validaNota(String conceito, String grupoNota, String formula, Short casaDecNota,
			String notaMax, String notaMaxProva) {

		// A missing decimal count allows one decimal place.
		if(Validacoes.ehNullOuVazio(casaDecNota) ) {
			casaDecNota = 1;
		}
		
		// An empty conceito passes without any check.
		if(!Validacoes.ehNullOuVazio(conceito)) {
			if (Validacoes.ehNullOuVazio(grupoNota)) {
	
				if (!Validacoes.ehNumerico(conceito)) {
					throw new LyceumException(MensagemLyceum.get("donline.notas.esperada.nota.numerica"));
				}
				else {
					
					// Errors of format, scale, sign and maximum are collected and thrown together,
					// so every problem with one grade is reported at once.
					LyceumException exception = new LyceumException();
					
					if(conceito.contains("+") || conceito.contains("-") 
							|| conceito.endsWith(",") || conceito.endsWith(".")
							|| conceito.startsWith(",") || conceito.startsWith(".")) {
						exception.addMessage(MensagemLyceum.get("donline.notas.formatacao.nota.invalida"));
					}
					if(conceito.contains(",")) {
						conceito = conceito.replaceAll(",","\\.");
					}
					
					BigDecimal numConceito = new BigDecimal(conceito);
					
					// Scale counts trailing zeros, so "7.50" has scale 2 and fails when one
					// decimal place is allowed, even though it equals 7.5.
					if( numConceito.scale() > casaDecNota) {
						exception.addMessage(MensagemLyceum.get("donline.notas.numero.casas.decimais.maior.que.permitido"));
					}
					
					if( numConceito.compareTo(BigDecimal.ZERO) < 0 ) {
						exception.addMessage(MensagemLyceum.get("donline.notas.nota.menor.que.zero"));
					}
					
					// Nota Maxima da Prova tem precedencia
					if( !Validacoes.ehNullOuVazio(notaMaxProva) ) {
						if ( numConceito.compareTo( new BigDecimal( notaMaxProva )) > 0 ) {
							exception.addMessage( MensagemLyceum.getReplace("donline.notas.nota.maior.maximo.prova", notaMaxProva ) );
						}
					}
					
					// Nota Maxima da Disciplina
					else if (!Validacoes.ehNullOuVazio(notaMax)) {
						
						if ( numConceito.compareTo( new BigDecimal( notaMax )) > 0 ) {
							exception.addMessage( MensagemLyceum.getReplace("donline.notas.nota.maior.maximo", notaMax ) );
						}
					}
					
					if( !exception.isEmpty() ) {
						throw exception;
					}

				}
	
			} else {
	
				// A concept grade is valid only if the pair of group and concept exists in
				// Conceito.
				StringBuilder consultaConceito = new StringBuilder();
	
				consultaConceito.append("select 1 ").append(" from Conceito c ")
						.append(" where c.id.grupo = :grupo ")
						.append(" and c.id.conceito = :conceito ");
	
				DataMap paramsConceito = new DataMap();
				paramsConceito.put("grupo", grupoNota);
				paramsConceito.put("conceito", conceito);
	
				DataMap conceitoMap = this.repositorio.buscarResultadoUnicoMap(
						consultaConceito.toString(), paramsConceito);
	
				if (conceitoMap == null || conceitoMap.isEmpty()) {
					throw new LyceumException(MensagemLyceum.get("donline.notas.erro.verificacao.validade.conceito"));
				}
	
			}
		}
	}
	
	private void validaTurma( String turma, String disciplina, Short ano, Byte periodo ) {
		
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
	}
	
	@Override
	public List<DataMap> listarRendimentos( String codAluno ) {
		
		// Only null is rejected, so an empty code still runs the query.
		if( codAluno == null ) {
			throw new LyceumException( MensagemLyceum.getCampoObrigatorio("Código do Aluno") );
		}
		
		StringBuilder consultaHQL = new StringBuilder();
		
		consultaHQL
			.append(" select ind.aluno as aluno, ")
			.append(" ind.classificacao as classificacao, ")
			.append("  ind.curso as curso, ")
			.append(" ind.descricao as descricao, ")
			.append(" ind.dtDivulg as dataDivulgacao, ")
			.append(" ind.id.indice as indice, ")
			.append(" ind.valor as valor ")
			.append(" from IndiceAluno ind ")
			.append(" where ind.id.aluno = :codAluno ")
			.append(" order by ind.id.indice ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		
		return this.repositorio.buscarJPQLMap(consultaHQL.toString(), params);
		
	}

	
	@Override
	public List<DataMap> calcularValidarNotasDasProvasHistorico(DataMap notasProvasSemFormula, 
			String codAluno, String codTurma, String codDisciplina, Short ano, Byte semestre ) {
		
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma,"Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano,"ano");
		Validacoes.validarCampoObrigatorio(semestre,"semestre");
		
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		ConfiguracaoNotaDisciplinaTD configDisciplina = obterConfigsNotaDisciplina(codDisciplina);
		String grupoNota = configDisciplina.getGrupoNota();
		
		// Buscar todas as Provas da Turma Sem Formula
		List<DataMap> provasSemFormula = this.consultarProvasTurma(codDisciplina, codTurma, ano, 
				semestre, null, null, true, false);
		
		// Lista de Prova com as Notas
		if(notasProvasSemFormula == null) {notasProvasSemFormula = new DataMap();}
		
		List<DataMap> notasAluno = this.consultarNotasAlunoHistorico(codDisciplina, codTurma, ano, semestre, codAluno);
		
		// O Que não estiver na lista de Nota que estiver na lista de Provas inclui
		for(DataMap prova : provasSemFormula) {
			
			for(DataMap notaAluno : notasAluno) {
				
				String codProva = prova.getString("prova");
				
				// Prova Existe e ainda não foi informada nota para essa prova
				if(notaAluno.getString("prova").equals(codProva)) {
					// Notes passed by the caller win, and stored notes only fill the provas the
					// caller left out. When the caller passes a map, that map is changed in place.
					if(!notasProvasSemFormula.containsKey(codProva)) {
						notasProvasSemFormula.put(notaAluno.getString("prova"), notaAluno.getString("conceito"));					
					}
				}
				
			}
			
		}

		// Para cada Nota passada fazer a validação dela
		for(DataMap prova : provasSemFormula) {
			
			DataMap retornoProva = new DataMap();
			
			for(String codProvaNota : notasProvasSemFormula.keySet() ) {
				
				if(codProvaNota.equals(prova.get("prova"))) {
					
					String conceito = (String) notasProvasSemFormula.get(codProvaNota);
					// This stays "0" when the conceito is empty or fails validation.
					String conceitoNumerico = "0";
					
					retornoProva.put("prova", codProvaNota);
					retornoProva.put("compareceu",Validacoes.ehNullOuVazio(conceito) ? "N" : "S");

					try {
						
						validaNota(conceito, configDisciplina.getGrupoNota(), null, 
								configDisciplina.getCasasDecimaisNota(), 
								configDisciplina.getNotaMax(),
								(String) prova.get("notaMax"));
						
						if(!Validacoes.ehNullOuVazio(conceito)) {
							// Concept grades are converted to their numeric value, while numeric
							// grades only have the comma swapped for a dot.
							conceitoNumerico = !Validacoes.ehNullOuVazio(grupoNota) ?
									converteConceitualParaNumerico(codDisciplina, conceito, false)
									: conceito.replace(',', '.');
						}
					}
					catch (LyceumException e) {
						// A failing note is recorded on its own entry and does not stop the other
						// notes.
						retornoProva.put("erro", e.getMessage());
					}
					
					retornoProva.put("conceito", conceito);
					retornoProva.put("conceitoNumerico",conceitoNumerico);
					
					retorno.add(retornoProva);
				}
			}
		}
		
		List<DataMap> provasComFormula = this.consultarProvasTurma(codDisciplina, codTurma, ano, 
				semestre, null, null, true, true);
		
		// Formulas run in the order returned, and each result is added to retorno before the next
		// one runs. So a formula can use a prova computed by an earlier formula, but one that
		// refers to a formula prova coming later sees no value and uses 0.
		for(DataMap prova : provasComFormula) {
			
			DataMap retornoProva = new DataMap();
			String codProva = prova.getString("prova");
			String conceito = "";
			String conceitoNumerico = "0";
			
			try {
								
				String formula = prova.getString("formula");
				
				List<String> provasEnvolvidas = ParserFormulaAritmetica.isolaProvas(formula);
				
				// If any prova in the formula already failed validation, this prova gets an
				// aggregated error instead of being computed from that prova's placeholder "0".
				for(String provaEnvolvida : provasEnvolvidas ) {

					for (DataMap notaValidada : retorno) {

						if (notaValidada.get("prova").equals(provaEnvolvida)) {

							if (notaValidada.containsKey("erro")) {
								throw new LyceumException(
										MensagemLyceum.getReplace("donline.notas.erro.calculo.conceito.agregado", provaEnvolvida));
							}

						}

					}
				}
				
				conceitoNumerico = calcularNota(formula, retorno);
				conceito = conceitoNumerico;
				
				if(!Validacoes.ehNullOuVazio(configDisciplina.getNotaMax())) {
					// Only the discipline maximum is checked here, and it is checked on the value
					// before rounding.
					if(new Double(conceitoNumerico) > new Double(configDisciplina.getNotaMax())) {
						throw new LyceumException(
								MensagemLyceum.getReplace("donline.notas.nota.maior.maximo.disciplina", configDisciplina.getNotaMax()) );
					}
				}
				
				// 4. Arredondar o VALOR
				ArredondaNotaAgregadaTD arredondaTD = new ArredondaNotaAgregadaTD();
				arredondaTD.setAluno(codAluno);
				arredondaTD.setAno(new BigDecimal(ano));
				arredondaTD.setConceito_fim(conceitoNumerico);
				arredondaTD.setDisciplina(codDisciplina);
				arredondaTD.setProva(codProva);
				arredondaTD.setSemestre(new BigDecimal(semestre));
				arredondaTD.setTurma(codTurma);
				
				// The stored routine does the rounding, and its result may come back with a comma,
				// which is swapped for a dot.
				arredondaTD = EP_arredondarNotaAgreg(arredondaTD);
				conceitoNumerico = arredondaTD.getConceito_fim().replace(',', '.');
				
				
				// 5. Verificar se a disciplina exige conceito. Se for o caso
				// 5.1 Converter NOTA NUMERICA para CONCEITO
				if (!Validacoes.ehNullOuVazio(grupoNota)) {
					// nota numerica
					conceito = converteNumericoParaConceitual(codDisciplina, conceitoNumerico, true);
					
					// nota conceitual
					conceitoNumerico = converteConceitualParaNumerico(codDisciplina, conceito, true);
				} else {
					
					// For example, 7.456 with two places gives 7.45 when the average is truncated
					// and 7.46 with HALF_UP. Without a decimal count for the average, two places
					// are used.
					RoundingMode roundingMode = configDisciplina.getTruncaMedia() ? RoundingMode.DOWN 
							: RoundingMode.HALF_UP;
					
					if(configDisciplina.getCasasDecimaisMedia() == null) {
						conceitoNumerico = new BigDecimal(conceitoNumerico)
						.setScale(2, roundingMode).toString().replace(',', '.');
					} else {
						conceitoNumerico = new BigDecimal(conceitoNumerico)
								.setScale(configDisciplina.getCasasDecimaisMedia(), roundingMode).toString().replace(',', '.');
					}
					
					conceito = conceitoNumerico;
				}
			
			}
			catch (LyceumException e) {
				retornoProva.put("erro", e.getMessage());
			}

			// These are set even on error. conceito is then empty or holds the value reached
			// before the failure.
			retornoProva.put("prova", codProva);
			retornoProva.put("conceito",conceito);
			retornoProva.put("conceitoNumerico",conceitoNumerico);
			retorno.add(retornoProva);
			
		}
		
		// Chama o Calcular Média
		DataMap retornoMedia = new DataMap();
		
		try {
			
			// The final average is added last, marked by the key mediaFinal and without a prova
			// key.
			DataMap notaFinal = this.calcularMediaFinalHistorico(codAluno, codDisciplina, codTurma, ano, semestre, 
					retorno);
			
			// The key mediaFinal, with itself as its value, is what tells this entry apart from
			// the prova entries.
			retornoMedia.put("mediaFinal", "mediaFinal");
			retornoMedia.put("conceito", notaFinal.getString("conceitoFinal"));
			retornoMedia.put("conceitoNumerico", notaFinal.getString("conceitoFinalNumerico"));
			retornoMedia.put("situacao", notaFinal.getString("situacao"));
			// An msgErro from the calculation becomes the entry's erro without an exception being
			// thrown.
			if(!Validacoes.ehNullOuVazio(notaFinal.get("msgErro"))) {
				retornoMedia.put("erro", notaFinal.getString("msgErro"));
			}

						
		} catch (LyceumException e) {
			retornoMedia.put("erro", e.getMessage());
		}


		retorno.add(retornoMedia);
		
			
		return retorno;
		
	}
	
	/**
	 * Calcula Notas Utilizando o Metodo de Formulas Cadastradas
	 */
	private String calcularNota(String formula, List<DataMap> notasProvas) {
		
		try {
			
			DataMap mapeamentoValores = new DataMap();
			
			// If a prova code repeats, the last entry's value is used, including entries that hold
			// an error.
			for(DataMap notaProva : notasProvas) {
				mapeamentoValores.put(notaProva.getString("prova"), notaProva.getString("conceitoNumerico"));
			}
			
			List<String> provas = ParserFormulaAritmetica.isolaProvas(formula);
			
			for(String prova : provas) {
				if(!mapeamentoValores.containsKey(prova)) {
					// Provas sem nota entram no cálculo com valor 0
					mapeamentoValores.put(prova, "0");
				}
			}
			
			return ParserFormulaAritmetica.parse(formula, mapeamentoValores).toString().replace(',', '.');
			
		} catch (Exception e) {
			// Any failure while evaluating the formula becomes this message, and the original
			// cause is not kept.
			throw new LyceumException("Erro no cálculo da fórmula " + formula + ".");
		}

	}

}
