package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.ArredondaNotaAgregadaTD;
import techne.lyceum.nucleo.tabela.Ly_conceito;
import techne.lyceum.nucleo.tabela.Ly_conceitoId;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;
import techne.lyceum.nucleo.tabela.Ly_prova_discipId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;
	private ServicoData servicoData;

	/**
	 * Calcula as notas das avaliações ly_prova que possuem fórmula a partir da lista de notas do histórico,
	 * armazenando o resultado em ly_nota_histmatr.
	 */
	@Override
	public void calcularHistoricoNotasAgregadas(String aluno, String disciplina, String turma, Short ano, Byte semestre, Short ordem,
												List<Ly_nota_histmatr> listaNotasHistMatrLy, ConfiguracaoNotaDisciplinaTD config) {
		// 1. lista todas as avaliações que possuem fórmulas da disciplina/turma/anosem especificados
		List<DataMap> avaliacoes = listarAvaliacoesComFormula(disciplina, turma, ano, semestre);
		
		// A null or empty history list ends the method before any note is inserted or updated,
		// even when avaliacoes with formulas exist.
		Boolean existeNotaHistorico = verificaExisteNotaHistoricoMatriculaAluno(listaNotasHistMatrLy);
		
		// 3. Buscar nota do ly_nota_histmatr
		if(!existeNotaHistorico) {
			return;
		}
		
		// This validates disciplina, turma, ano and semestre as mandatory. It runs before the
		// loop, so ano and semestre are non-null when unboxed below. A turma is always present on
		// this path.
		ConfiguracaoNotaDisciplinaTD configTurma = obterConfigsNotaDisciplinaTurma(disciplina, turma, ano, semestre);
		for(DataMap avaliacao: avaliacoes) {
			String prova = (avaliacao.get("prova") != null) ? avaliacao.getString("prova") : null;
			String formula = (avaliacao.get("formula") != null) ? avaliacao.getString("formula") : null;
			
			// The returned conceito is replaced at line 74, but the call still matters. It throws
			// LyceumException when the prova is not registered for the turma, or for the
			// disciplina when turma is empty.
			String conceito = validarProvaNotaHistorico(aluno, prova, disciplina, turma, ano, semestre, config.getGrupoNota(), config.getGrupoMedia(),
														listaNotasHistMatrLy);
			
			// 4. Calcular nota a partir da lista de notas
			Boolean ehConceitual = verificarSeNotaEhConceitual(config.getGrupoNota(), config.getGrupoMedia());
			BigDecimal conceitoAux = processaFormulaMediaHistorico(formula, disciplina, ehConceitual, listaNotasHistMatrLy);
			// 5. Executa o teste de arredondamento
			ArredondaNotaAgregadaTD arredondaTD = new ArredondaNotaAgregadaTD();
			arredondaTD.setAluno(aluno);
			arredondaTD.setAno(new BigDecimal(ano.shortValue()));
			// conceito_fim recebe o resultado da fórmula
			arredondaTD.setConceito_fim(conceitoAux.toString());
			arredondaTD.setDisciplina(disciplina);
			arredondaTD.setProva(prova);
			arredondaTD.setSemestre(new BigDecimal(semestre.byteValue()));
			arredondaTD.setTurma(turma);
			// chamar a rotina de EP
			arredondaTD = EP_arredondarNotaAgreg(arredondaTD);
			
			// The rounding routine may return a comma decimal separator. It is normalized to a dot
			// before roundTruncateNota parses it.
			conceito = arredondaTD.getConceito_fim().replace(',', '.');
			// The query maps a null decimal-places column to 0, so the default of 2 applies only
			// when no disciplina/turma row is found. In that case truncaMedia is also null.
			Short casasDecimais = (configTurma.getCasasDecimaisMedia() != null) ? configTurma.getCasasDecimaisMedia() : new Short("2");
			conceito = roundTruncateNota(conceito, casasDecimais, configTurma.getTruncaMedia());
			
			Boolean existeNotaParaAvaliacaoCorrente = false;
			String conceitoAntigo = null;
			// The first entry whose nota_id equals prova decides between update and insert. Every
			// entry must have a non-null nota_id.
			for (Ly_nota_histmatr notaHistmatrLy : listaNotasHistMatrLy) {
				if (notaHistmatrLy.getNota_id().equals(prova)) {
					conceitoAntigo = notaHistmatrLy.getConceito();
					existeNotaParaAvaliacaoCorrente = true;
					break;
				}
			}
				
			// This converts back to conceitual only when the parameter config has a grupoNota.
			// configTurma and grupoMedia are not consulted here.
			if(config.getGrupoNota() != null && !config.getGrupoNota().isEmpty() && formula != null && !formula.isEmpty()) {
				conceito = converteNumericoParaConceitual(disciplina, conceito, false);
			}
			
			String compareceu = (conceito != null && conceito.isEmpty()) ? "S" : "N";
			// Alimentar dados
			Ly_nota_histmatr nota_histmatr = new Ly_nota_histmatr();
			nota_histmatr.setAluno(aluno);
			nota_histmatr.setOrdem(ordem);
			nota_histmatr.setAno(ano);
			nota_histmatr.setSemestre(semestre);
			nota_histmatr.setDisciplina(disciplina);
			nota_histmatr.setNota_id(prova);
			nota_histmatr.setConceito(conceito);
			nota_histmatr.setCompareceu(compareceu);
			// 7. Atualizar ou create a nota de ly_nota_histmatr desta avaliacao específica
			if (existeNotaParaAvaliacaoCorrente) {
				// Só atualiza a data quando o conceito mudou
				if (conceitoAntigo == null || !conceitoAntigo.equals(conceito)) {
					nota_histmatr.setData(servicoData.getDataHoraCorrenteDate());
				}
				repositorio.alterar(nota_histmatr);
				// Flushing after each write sends it to the database before the next avaliacao is
				// processed. Any constraint error then surfaces for the avaliacao that caused it.
				repositorio.flush();
			} else {
				// Alimentar data
				nota_histmatr.setData(servicoData.getDataHoraCorrenteDate());
				// Executar a inclusão da nota/formula no definitivo (LY_NOTA_HISTMATR)
				repositorio.inserir(nota_histmatr);
				repositorio.flush();
			}
		}
				
	}
	
	/** 
	 * Método que busca as fórmulas para as avaliações de uma turma
	 * 
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param semestre
	 * @return
	 */
	private List<DataMap> listarAvaliacoesComFormula(String disciplina, String turma, Short ano, Byte semestre) {
		List<DataMap> avaliacoes = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina",disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		// Avaliacoes are processed in ORDEM order. Rows without a formula are excluded, so formula
		// is never null in the loop.
		String consultaSQL = " SELECT PROVA AS prova, " +
				             "   FORMULA AS formula, " + 
				             "   RESULT_NULO AS result_nulo " +
				             " FROM LY_PROVA " +
				             " WHERE DISCIPLINA = :disciplina " +
				             "   AND TURMA = :turma " +
				             "   AND ANO = :ano " +
				             "   AND SEMESTRE = :semestre " +
				             "   AND FORMULA IS NOT NULL " +
				             " ORDER BY ORDEM ";
		
		avaliacoes = repositorio.buscarSqlMap(consultaSQL, parametros);
		return avaliacoes;
		
	}
	
	private Boolean verificaExisteNotaHistoricoMatriculaAluno(List<Ly_nota_histmatr> listaNotasHistMatrLy) {
		if(listaNotasHistMatrLy == null || listaNotasHistMatrLy.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Metodo que valida nota do historico da prova da avaliacao
	 * 
	 * @param aluno
	 * @param prova
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param semestre
	 * @param grupoNota
	 * @param grupoMedia
	 * @param listaNotaHistmatrLy
	 * @return
	 */
	public String validarProvaNotaHistorico(String aluno, String prova, String disciplina, String turma, Short ano, Byte semestre, String grupoNota, String grupoMedia, List<Ly_nota_histmatr> listaNotaHistmatrLy) {
		String conceito = null;
		// A non-empty turma checks Ly_prova for that turma and term. Otherwise the check uses
		// Ly_prova_discip for the disciplina alone.
		if (turma != null && !turma.isEmpty()) {
			Ly_prova provaLy = obterProva(prova, disciplina, turma, ano, semestre);
			verificarExisteProva(provaLy);
		} else {
			Ly_prova_discip provaDisciplina = obterProvaDisciplina(prova, disciplina);
			verificarExisteProvaDisciplina(provaDisciplina);
		}
		
		// An empty aluno still gets the prova existence check above, then returns null.
		if(aluno == null || aluno.isEmpty()) {
			return conceito;
		} else {
			Ly_nota_histmatr notaHistoricoMatricula = null;
			for (Ly_nota_histmatr notaHistmatrLy : listaNotaHistmatrLy) {
				if (notaHistmatrLy.getNota_id().equals(prova)) {
					notaHistoricoMatricula = notaHistmatrLy;
					break;
				}
			}
			Boolean existeConceito = verificarExisteConceitoNotaHistoricoMatricula(notaHistoricoMatricula);
			if(!existeConceito) {
				// "N" is returned when the prova has no history entry or its conceito is null or
				// empty.
				conceito = "N";
				return conceito;
			}
			
			conceito = notaHistoricoMatricula.getConceito();
			// The replacement "\\." yields a literal dot, so "8,25" becomes "8.25" and can pass
			// the numeric check.
			if(conceito.contains(",")) {
				conceito = conceito.replaceAll(",", "\\.");
			}
			Boolean conceitoEhNumerico = Validacoes.ehNumerico(conceito);
			if(!conceitoEhNumerico) {
				// Conceito
				Ly_conceitoId conceitoId = null; 
				if(grupoNota != null && !grupoNota.isEmpty()) {
					// The id uses the stored conceito before the comma replacement. grupoNota
					// takes precedence over grupoMedia.
					conceitoId = new Ly_conceitoId(notaHistoricoMatricula.getConceito(), grupoNota);
				} else {
					conceitoId = new Ly_conceitoId(notaHistoricoMatricula.getConceito(), grupoMedia);
				}
				Ly_conceito conceitoLy = (Ly_conceito)repositorio.buscarPorId(conceitoId, Ly_conceito.class);
				// A conceito whose Ly_conceito has no nota results in null, not "N".
				conceito = conceitoLy.getNota() != null ? conceitoLy.getNota().toString() : null;	
			}
		}
		return conceito;
	}
	
	private void verificarExisteProva(Ly_prova prova) {
		if (prova == null) {
			throw new LyceumException(MensagemLyceum.get("donline.prova.nao.cadastrada"));
		}
	}
	
	private void verificarExisteProvaDisciplina(Ly_prova_discip prova) {
		if (prova == null) {
			throw new LyceumException(MensagemLyceum.get("donline.prova.nao.cadastrada"));
		}
	}
	
	private Boolean verificarExisteConceitoNotaHistoricoMatricula(Ly_nota_histmatr notaHistoricoMatricula) {
		Boolean existe = false;
		if(notaHistoricoMatricula != null && notaHistoricoMatricula.getConceito() != null && !notaHistoricoMatricula.getConceito().isEmpty()) {
			existe = true;
		} else {
			existe = false;
		}
		return existe;
	}
	
	private Ly_prova obterProva(String prova, String disciplina, String turma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		Ly_provaId provaId = new Ly_provaId(disciplina, turma, ano, semestre, prova);
		Ly_prova provaLy = (Ly_prova)repositorio.buscarPorId(provaId, Ly_prova.class);
		return provaLy;
	}
	
	private Ly_prova_discip obterProvaDisciplina(String prova, String disciplina) {
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		
        Ly_prova_discipId provaDisciplinaId = new Ly_prova_discipId(disciplina, prova);
           
		Ly_prova_discip provaDisciplina = (Ly_prova_discip)repositorio.buscarPorId(provaDisciplinaId, Ly_prova_discip.class);
		return provaDisciplina;
	}
	
	/**
	 * Método que verifica se a nota da turma está cadastrada como numérica ou conceitual
	 * 
	 * @param grupo_nota grupo de conceitos da nota
	 * @param grupo_media grupo de conceitos da média
	 * @return Boolean.TRUE = o grupo_nota ou o grupo_media existe e portanto a nota é conceitual  / Boolean.FALSE = a nota é numérica 
	 */	
	private Boolean verificarSeNotaEhConceitual(String grupo_nota, String grupo_media) {
		Boolean ehConceitual = false;
		// Either group being non-empty makes the note conceitual. For example, grupo_nota null
		// with grupo_media "A" gives true.
		if((grupo_nota != null && !grupo_nota.isEmpty()) || (grupo_media != null && !grupo_media.isEmpty() )) {
			ehConceitual = true;
		}
		return ehConceitual;
	}
	
	/**
	 * Método base para o cálculo da média
	 * 
	 * @param formula
	 * @param codDisciplina
	 * @param ehConceitual
	 * @param listaNotaHistmatrLy
	 * @return
	 */
	@Transactional
	private BigDecimal processaFormulaMediaHistorico(String formula, String codDisciplina, Boolean ehConceitual, List<Ly_nota_histmatr> listaNotaHistmatrLy) {
		return calculaFormulaHistorico(formula, codDisciplina, null, true, ehConceitual, listaNotaHistmatrLy);
	}
	
	
	/**
	 * Metodo que calcula uma formula a partir das notas do historico para a media.
	 * 
	 * @param formula
	 * @param codDisciplina
	 * @param notasAtualizadas
	 * @param ehMedia boolean que define se estamos processando uma media
	 * @param ehConceitual
	 * @param listaNotaHistmatrLy
	 * @return 
	 */
	@Override
	public BigDecimal calculaFormulaHistorico(String formula, String codDisciplina,
										      DataMap notasAtualizadas, 
										      Boolean ehMedia, Boolean ehConceitual, List<Ly_nota_histmatr> listaNotaHistmatrLy) {

		Validacoes.validarCampoObrigatorio(formula, "Fórmula da Prova");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ehMedia, "Flag para indicar se é média");
		Validacoes.validarCampoObrigatorio(ehConceitual, "Flag para indicar se é conceitual");

		// The prova codes taken from the uppercased formula are compared with nota_id using
		// case-sensitive equals. A nota_id must therefore be uppercase to be found. A prova with
		// no match gets a null value.
		formula = formula.toUpperCase();
		
		// separa as provas que compoem as formulas para depois obter suas notas ou conceitos
		List<String> listaProvasFormula = ParserFormulaAritmetica.isolaProvas(formula);
		
		//estrutura utilizada para guardar as provas que iremos utilizar
		DataMap valoresProvasFormula = new DataMap();
		
		//esse for ira resgatar a nota da prova no historico
		//para usar na formula a ser calculada
		for (String codProvaFormula : listaProvasFormula) {
			Ly_nota_histmatr notaHistorico = null;
			for (Ly_nota_histmatr notaHistmatrLy : listaNotaHistmatrLy) {
				if (notaHistmatrLy.getNota_id().equals(codProvaFormula)) {
					notaHistorico = notaHistmatrLy;
					break;
				}
			}
			

			// When updated notes are supplied, they replace the history value. The history entity
			// is detached first, so the substituted conceito is not written back through the
			// repository. A prova absent from notasAtualizadas gets a null conceito.
			if (notasAtualizadas != null && !notasAtualizadas.isEmpty()) {
				String notaAtualizada = (String)notasAtualizadas.get(codProvaFormula);
				if (notaHistorico != null) {
					repositorio.detatch(notaHistorico);
				} else {
					notaHistorico = new Ly_nota_histmatr();
				}

				notaHistorico.setConceito(notaAtualizada);
			}

			if (notaHistorico != null) {
				if (notaHistorico.getConceito() != null) {
					if(notaHistorico.getConceito().contains(",")) {
						// With no updated notes, this rewrites the conceito of the entry inside
						// the caller's list. For example, "7,5" becomes "7.5".
						notaHistorico.setConceito(notaHistorico.getConceito().replaceAll(",", "\\."));
					}
					// For conceitual notes the stored conceito is mapped to a number before the
					// formula is evaluated. ehMedia selects the media rules.
					if (ehConceitual) {
						String conceitoNum = converteConceitualParaNumerico(codDisciplina, notaHistorico.getConceito(), ehMedia);
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), conceitoNum);
					} else {
						valoresProvasFormula.put(codProvaFormula.toUpperCase(), notaHistorico.getConceito());
					}
				} else {
					valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
				}
			} else {
				valoresProvasFormula.put(codProvaFormula.toUpperCase(), null);
			}
		}

		//objeto responsavel por calcular o resultado da formula
		BigDecimal notaAgregada = ParserFormulaAritmetica.parse(formula, valoresProvasFormula);		
		return notaAgregada;
	}
	
	/**
	 * Método que resgata as configurações de nota e média da disciplina da turma
	 * 
	 * @return
	 */
	@Override
	public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplinaTurma(String disciplina, String turma, Short ano, Byte semestre) {
		ConfiguracaoNotaDisciplinaTD config = new ConfiguracaoNotaDisciplinaTD();
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		// ISNULL guarantees decimal places are 0, never null, whenever a row is returned.
		String consultaSQL = " SELECT ISNULL(d.N_CASAS_DEC_MEDIA, 0) AS n_casas_dec_media, " +
							 "   ISNULL(d.N_CASAS_DEC, 0) AS n_casas_dec_nota, " +
							 "   d.TRUNCA_MEDIA AS trunca_media, " +
							 "   d.GRUPO_NOTA AS grupo_nota, " +
							 "   d.GRUPO_MEDIA AS grupo_media, " +
							 "   d.NOTA_MAX AS nota_max, " +
							 "   d.NOTA_MAX_MEDIA AS nota_max_media " +
							 " FROM LY_DISCIPLINA d " +
							 " INNER JOIN LY_TURMA t ON d.DISCIPLINA = t.DISCIPLINA " +
							 " WHERE d.DISCIPLINA = :disciplina " +
							 "   AND t.TURMA = :turma " +
							 "   AND t.ANO = :ano " +
							 "   AND t.SEMESTRE = :semestre ";
		
		// When the join finds no row, the returned config keeps all fields unset.
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if(resultado != null && !resultado.isEmpty()) {
			config.setCasasDecimaisNota(resultado.getShort("n_casas_dec_nota"));
			config.setCasasDecimaisMedia(resultado.getShort("n_casas_dec_media"));
			config.setGrupoNota(resultado.getString("grupo_nota"));
			config.setGrupoMedia(resultado.getString("grupo_media"));
			config.setNotaMax(resultado.getString("nota_max"));
			config.setNotaMaxMedia(resultado.getString("nota_max_media"));
			// Only the character 'S' enables truncation. A null column or any other value means
			// rounding.
			config.setTruncaMedia((resultado.get("trunca_media") != null) ? ((resultado.getCharacter("trunca_media").charValue() == 'S') ? true : false) : false);
		}
		
		return config;
	}

}
