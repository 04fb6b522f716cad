package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.hades.HadesException;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_turma_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SequenciaLetras;
import techne.lyceum.util.Validacoes;

/**
 * Data access for turmas: counting queries, code generation, criteria copy and creation with
 * dependent records.
 */
@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	@Autowired
	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoCurso servicoCurso;
	
	@Autowired
	private ServicoCodcomposicaoTurmaAuxDAO servicoCodcomposicaoTurmaDAO;
	
	@Autowired
	private ServicoNumeracao servicoNumeracao;
	
	@Autowired
	private ServicoFreqDAO servicoFreqDAO;
	
	@Autowired
	private ServicoAvaliacao servicoAvaliacao;

    /**
     * Returns the smallest count over the groups the query forms. An unrecognised tipoGrupo, a
     * null map or a null MIN all give 0. The three names are compared ignoring case and are
     * distinct, so at most one branch runs.
     */
    @Override
    @Transactional
    public Long obterQuantidadeTurmasDoGrupoDisciplina(String tipoGrupo, String codCurso, String codTurno
    		, String codCurriculo, Short codSerie, String codGrupoDisciplina
    		, Short ano, Byte periodo) {

		Validacoes.validarCampoObrigatorio(tipoGrupo, "Tipo do Grupo");
		
		Long qtde = 0L;
		
		// Turmas de Alunos
		if (tipoGrupo.equalsIgnoreCase("Turmas de Alunos")) {
			
    		// Counts distinct grades per (ano, semestre, curso, turno, currículo, série) and keeps
    		// the minimum. For example, groups with 3 and 5 grades give 3. A null parameter
    		// disables its filter.
    		String consulta = "SELECT MIN(x.qtde_turmas_serie) as qtde "
							+ "FROM ("
							+ "  SELECT COUNT(DISTINCT gs.GRADE_ID) as qtde_turmas_serie "
							+ "  FROM LY_GRADE_SERIE gs "
							+ "  WHERE "
							+ " (:codCurso is null OR gs.CURSO = :codCurso) "
							+ "     AND (:codTurno is null OR gs.TURNO = :codTurno) "
							+ "      AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo)"
							+ "     AND (:codSerie is null OR gs.SERIE = :codSerie)"
							+ "     AND (:ano is null OR gs.ANO = :ano)"
							+ "      AND (:periodo is null OR gs.SEMESTRE = :periodo)"
							+ "  GROUP BY gs.ANO, gs.SEMESTRE, gs.CURSO, gs.TURNO, gs.CURRICULO, gs.SERIE "
							+ ") x ";
    		
    		Map<String, Object> params = new HashMap<>();
    		params.put("codCurso", codCurso);
    		params.put("codTurno", codTurno);
    		params.put("codCurriculo", codCurriculo);
    		params.put("codSerie", codSerie);
    		params.put("ano", ano);
    		params.put("periodo", periodo);
    		
    		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
    		
    		qtde = itemMap == null 
	    		?
	    		0L
	    		:
	    		(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));
		}		

		
		// Grades Curriculares
		if (tipoGrupo.equalsIgnoreCase("Grades Curriculares")) {
			
    		// Counts turmas per (ano, semestre, disciplina) for disciplines in the grade and keeps
    		// the minimum. The série filter applies through LY_SERIE, which joins on currículo,
    		// turno and curso.
    		String consulta = "SELECT MIN(x.qtde_turmas) as qtde "
    						+ "FROM ("
    						+ "  SELECT  COUNT(1) as qtde_turmas "
    						+ "  FROM LY_TURMA t "
    						+ "  INNER JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA "
    						+ "  INNER JOIN LY_SERIE s ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO "
    						+ "  WHERE "
    						+ " (:codCurso is null OR g.CURSO = :codCurso)  "
							+ "     AND (:codTurno is null OR g.TURNO = :codTurno) "
    						+ "      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo)"
							+ "     AND (:codSerie is null OR s.SERIE = :codSerie)" 
							+ "     AND (:ano is null OR t.ANO = :ano)"
							+ "      AND (:periodo is null OR t.SEMESTRE = :periodo)"
    						+ "  GROUP BY t.ANO, t.SEMESTRE, t.DISCIPLINA "
    						+ ") x ";
    		
    		Map<String, Object> params = new HashMap<>();
    		params.put("codCurso", codCurso);
    		params.put("codTurno", codTurno);
    		params.put("codCurriculo", codCurriculo);
    		params.put("codSerie", codSerie);
    		params.put("ano", ano);
    		params.put("periodo", periodo);
    		
    		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
    		
    		qtde = itemMap == null 
    		?
    		0L
    		:
    		(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));
		}
		
		// Grupos de Disciplinas
		if (tipoGrupo.equalsIgnoreCase("Grupos de Disciplinas")) {
			
    		// Same counting as above, limited to elective disciplines. It adds an optional filter
    		// on the group code.
    		String consulta = "SELECT MIN(x.qtde_turmas) as qtde "
    						+ "FROM ("
    						+ "  SELECT  COUNT(1) as qtde_turmas, t.ANO, t.SEMESTRE, t.DISCIPLINA "
    						+ "  FROM LY_TURMA t "
    						+ "  INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA "
    						+ "  INNER JOIN LY_GRUPO_ELETIVAS ge ON ge.CURRICULO = g.CURRICULO AND ge.TURNO = g.TURNO AND ge.CURSO = g.CURSO "
    						+ "  WHERE "
    						+ " (:codCurso is null OR g.CURSO = :codCurso) "
							+ "     AND (:codTurno is null OR g.TURNO = :codTurno) "
    						+ "      AND (:codCurriculo is null OR g.CURRICULO = :codCurriculo)"
							+ "     AND (:codSerie is null OR ge.SERIE = :codSerie)" 
							+ "     AND (:ano is null OR t.ANO = :ano)"
							+ "      AND (:periodo is null OR t.SEMESTRE = :periodo)"
    						+ "     AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina)"
    						+ "  GROUP BY t.ANO, t.SEMESTRE, t.DISCIPLINA "
    						+ ") x ";
    		
    		Map<String, Object> params = new HashMap<>();
    		params.put("codCurso", codCurso);
    		params.put("codTurno", codTurno);
    		params.put("codCurriculo", codCurriculo);
    		params.put("codSerie", codSerie);
    		params.put("codGrupoDisciplina", codGrupoDisciplina);
    		params.put("ano", ano);
    		params.put("periodo", periodo);
    		
    		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
    		
    		qtde = itemMap == null 
    		?
    		0L
    		:
    		(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));
		}
		
		
		return qtde;
	}

	@Override
    @Transactional
    public Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short ano, Byte periodo, String codDisciplina) {
       
		// Grouping uses exactly the three filtered columns, so at most one row returns. Here all
		// three parameters are required, because equality with null matches nothing.
		String consulta = "SELECT COUNT(*) as qtde, t.ANO, t.SEMESTRE, t.DISCIPLINA "
						+ "  FROM LY_TURMA t "
						+ "  WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina "
						+ "  GROUP BY t.ANO, t.SEMESTRE, t.DISCIPLINA ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		
		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(consulta, params);
		
		return  itemMap == null 
				?
				0L
				:
				(itemMap.get("qtde") == null ? 0L : itemMap.getLong("qtde"));

	}

	/**
	 * Builds the turma code by concatenating each composition row in list order. Tipo "T" takes a
	 * value from the arguments, tipo "C" takes literal text from campo, and rows of any other tipo
	 * or with an unknown campo add nothing.
	 */
	@Override
    public String geraCodigoTurma(Short ano, Byte periodo, String codCurso, String codTurno, Short codSerie, String codUnidadeFisica, Integer indexSequenciaLetras, List<Long> listaIdsCodComposicaoTurmaAux) {
        
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		
		try {
			
			String codTurma = "";
			
			// obter todos os campos da composicao do codigo da turma.
			List<Ly_codcomposicao_turma_aux> listaComposicoes = this.servicoCodcomposicaoTurmaDAO.listar(listaIdsCodComposicaoTurmaAux);
			// With no composition rows the result is null, not an empty string.
			if (listaComposicoes == null || listaComposicoes.isEmpty()) {
				return null;
			}

			for (Ly_codcomposicao_turma_aux lyComposicao : listaComposicoes) {
				
				String campo 	   		= lyComposicao.getCampo();
	    		String tipo		   		= lyComposicao.getTipo();
	    		Short posicaoInicial 	= lyComposicao.getPosicao_inicial();
	    		// A null tamanho counts as 0 for every field below.
	    		Short tamanho    		= (lyComposicao.getTamanho() == null) ? 0 : lyComposicao.getTamanho();
				
	    		//Informações da composição do código
	    		if (tipo.equalsIgnoreCase("T") ) {
					
	    			// 1 - ANO
	    			if (campo.equalsIgnoreCase("ANO")) {
	    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(ano.toString(), posicaoInicial, tamanho), tamanho);
	    				continue;
	    			}

	    			// 2 - CURSO
	    			if (campo.equalsIgnoreCase("CURSO")) {
	    				codTurma += Formatador.mid(codCurso, posicaoInicial, tamanho).trim();
	    				continue;
	    			}
	    			
	    			// 3 - MNEMONICO CURSO
	    			if (campo.equalsIgnoreCase("MNEMONICO CURSO")) {
	    				String mnmonicoCurso = this.servicoCurso.obterMnemonicoDoCurso(codCurso);
	    				codTurma += Formatador.mid(mnmonicoCurso, posicaoInicial, tamanho).trim();
	    				continue;
	    			}
	    			
	    			// 4 - PERIODO
	    			if (campo.equalsIgnoreCase("PERIODO")) {
	    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(periodo.toString(), posicaoInicial, tamanho), tamanho);
	    				continue;
	    			}
	    			
	    			// 5 - TURNO
	    			if (campo.equalsIgnoreCase("TURNO")) {
	    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(codTurno, posicaoInicial, tamanho), tamanho);
	    				continue;
	    			}
	    			
	    			// 6 - SÉRIE
	    			if (campo.equalsIgnoreCase("SERIE")) {
	    				// A null série adds nothing, so the code comes out shorter rather than
	    				// padded.
	    				if (codSerie != null) {
		    				codTurma += Formatador.preencheComZerosAEsquerda(Formatador.mid(codSerie.toString(), posicaoInicial, tamanho), tamanho);
	    				}
	    				continue;
	    			}

	    			// 7 - UNIDADE FISICA
	    			if (campo.equalsIgnoreCase("UNIDADE FISICA")) {
	    				// A null or empty unidade física adds nothing to the code.
	    				if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
		    				codTurma += Formatador.mid(codUnidadeFisica, posicaoInicial, tamanho).trim();
	    				}
	    				continue;
	    			}
	    			
	    			// 8 - CONTADOR
	    			if (campo.equalsIgnoreCase("CONTADOR")) {

						// The counter's base is the code built so far, with commas and dots
						// removed, or "0" when nothing precedes it. Fields listed after CONTADOR
						// are therefore not part of the base, so the order of the composition rows
						// matters.
						String baseGeracaoCodigo = "0";
						String tipoGeracaoCodigo = "Turma";
						
						if (!codTurma.equals("")) {
							baseGeracaoCodigo = codTurma;
							baseGeracaoCodigo = baseGeracaoCodigo.replace(",", "").replace(".", "");
						}
						 
						String numeroTurmaGerado = null;
						try {
							numeroTurmaGerado = this.servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
						} catch (HadesException e) {
							throw new LyceumException(MensagemLyceum.getReplace("ServicoTurmaDAO.turma.geracao.codigo.erro", e.getMessage()));
						}

						codTurma += Formatador.preencheComZerosAEsquerda(numeroTurmaGerado, tamanho);

						continue;
	    			}
	    			
	    			// 9 - SEQUENCIA DE LETRAS
	    			if (campo.equalsIgnoreCase("SEQUENCIA DE LETRAS")) {

						// When no index is given, the sequence starts at 1.
						if (indexSequenciaLetras == null) {
							indexSequenciaLetras = 1;
						}
						
						SequenciaLetras alphaNumeric = new SequenciaLetras();
						codTurma += alphaNumeric.get(indexSequenciaLetras);
						
						continue;
	    			}
	    		}
				
	    		//Tipo = "C"
	    		if ( tipo.equalsIgnoreCase("C") ) {
	    			// Literal text taken from the composition's own campo. The start is 1-based,
	    			// but tamanho is used as the end index, not as a length. For example, campo
	    			// "ABCD" with posicaoInicial 2 and tamanho 3 gives "BC".
	    			String conteudoCodigo = campo.substring((int) posicaoInicial - 1, (int) tamanho);
	    			codTurma += conteudoCodigo;
	    		}
			}
			
			// Padding or literal spaces at either end of the finished code are dropped.
			return codTurma.trim();
			
        } catch (Exception e) {
            throw new LyceumException("Erro na geração de código da turma. Reveja a composição do código definida.");
        }
	}

	@Override
	public List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String codDisciplina) {
		// DISTINCT collapses duplicate rows for the same disciplina.
		String consulta = "SELECT DISTINCT "
						+ "                                                                fd.DISCIPLINA as disciplina, "
						+ "                                                                fd.FREQ_DISCIPLINA as freqDisciplina, "
						+ "                                                                fd.DESCRICAO as descricao, "
						+ "                                                                fd.ORDEM as ordem, "
						+ "                                                                fd.ON_LINE as on_line, "
						+ "                                                                fd.SUBPERIODO as subperiodo, "
						+ "                                                                fd.NUM_FUNC as numFunc "
						+ "                                                            FROM LY_FREQ_DISCIPLINA fd "
						+ "                                                            WHERE fd.DISCIPLINA = :codDisciplina "
						+ "                                                                    ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		
		return this.getRepositorio().buscarSqlMap(consulta, params);
	}

	@Override
	@Transactional
	public void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Short anoOrigem, Byte periodoOrigem, String codDisciplinaOrigem, String codTurmaOrigem, Short anoDestino, Byte periodoDestino, String codDisciplinaDestino, String codTurmaDestino) {
		
		// SQL Server style UPDATE ... FROM that copies the formula and minimum-concept columns
		// from one turma row to another. If either key matches no row, nothing is updated and no
		// error is raised.
		String sql = "UPDATE destino SET "
				+ "[FORMULA_MF1] = origem.FORMULA_MF1 "
				+ "   ,[FORMULA_MF2] = origem.FORMULA_MF2 "
				+ "   ,[FORMULA_MF3] = origem.FORMULA_MF3 "
				+ "   ,[FORMULA_CA1] = origem.FORMULA_CA1 "
				+ "   ,[FORMULA_CA2] = origem.FORMULA_CA2 "
				+ "   ,[FORMULA_CA3] = origem.FORMULA_CA3 "
				+ "   ,[CONCEITO_MIN_1] = origem.CONCEITO_MIN_1 "
				+ "   ,[CONCEITO_MIN_2] = origem.CONCEITO_MIN_2 "
				+ "   ,[CONCEITO_MIN_3] = origem.CONCEITO_MIN_3 "
				+ "   ,[CONCEITO_MIN_EX] = origem.CONCEITO_MIN_EX "
				+ "   ,[CONCEITO_MIN_EX_2] = origem.CONCEITO_MIN_EX_2 "
				+ "   ,[OBS_FORMULA_MF1] = origem.OBS_FORMULA_MF1 "
				+ "   ,[OBS_FORMULA_MF2] = origem.OBS_FORMULA_MF2 "
				+ "   ,[OBS_FORMULA_MF3] = origem.OBS_FORMULA_MF3 "
				+ "FROM LY_TURMA origem, LY_TURMA destino "
				+ "WHERE origem.ANO = :anoOrigem AND origem.SEMESTRE = :periodoOrigem AND origem.DISCIPLINA = :codDisciplinaOrigem AND origem.TURMA = :codTurmaOrigem " 
				+ "  AND destino.ANO = :anoDestino AND destino.SEMESTRE = :periodoDestino AND destino.DISCIPLINA = :codDisciplinaDestino AND destino.TURMA = :codTurmaDestino "; 
		
		Map<String, Object> params = new HashMap<>();
		params.put("anoOrigem", anoOrigem);
		params.put("periodoOrigem", periodoOrigem);
		params.put("codDisciplinaOrigem", codDisciplinaOrigem);
		params.put("codTurmaOrigem", codTurmaOrigem);

		params.put("anoDestino", anoDestino);
		params.put("periodoDestino", periodoDestino);
		params.put("codDisciplinaDestino", codDisciplinaDestino);
		params.put("codTurmaDestino", codTurmaDestino);
		
		this.getRepositorio().executaSQL(sql, params);

	}

	/**
	 * Validation runs before the insert, and the insert runs before any dependent records, because
	 * those are created with the new turma's key.
	 */
	@Override
	@Transactional
	public void cadastrarTurma(Ly_turma lyTurma, Boolean conceitoTurmaDisciplina) {
		Validacoes.validarObjetoNuloOuVazio(lyTurma, "ServicoTurmaDAO.turma.cadastro.dados.nao.informados");
		
		this.validaExisteTurma(lyTurma);
		
		this.validaCamposTurma(lyTurma, conceitoTurmaDisciplina);
		
		this.incluir(lyTurma);
		
		// obter a disciplina
		Ly_disciplina lyDisciplina = this.getRepositorio().buscarPorId(lyTurma.getDisciplina(), Ly_disciplina.class);

		// The turma stays inserted even when its disciplina is not found; only the dependent
		// records are skipped.
		if (lyDisciplina == null) {
			return;
		}

		// obter o nivel da turma
		Integer nivelTurma = 0;
		
		if (!Validacoes.ehNullOuVazio(lyTurma.getNivel())) {
			DataMap nivelTurmaMap = this.servicoTurma.obterNivelTurma(lyTurma.getNivel(), lyDisciplina.getTipo());
			// A nivel that the lookup cannot resolve is treated as 0.
			nivelTurma = nivelTurmaMap == null ? 0 : nivelTurmaMap.getInteger("nivelNum");
		}
		
		// Frequencies, provas and calculation criteria are generated only for nivel 0, in that
		// order. Other levels get none of them here.
		if (nivelTurma.compareTo(0) == 0) {
			// gerar as freq_turmas
			this.servicoFreqDAO.cadastrarFrequenciasDaTurmaApartirDasFrequenciasDisciplina(lyTurma.getAno(), lyTurma.getSemestre(), lyTurma.getDisciplina(), lyTurma.getTurma());

			// gerar as provas
			this.servicoAvaliacao.cadastrarProvasNaTurma(lyTurma.getAno(), lyTurma.getSemestre(), lyTurma.getDisciplina(), lyTurma.getTurma());

			// gerar os critérios de cálculos
			this.servicoAvaliacao.copiarCriteriosAvaliacaoDaDisciplinaNaTurma(lyTurma.getAno(), lyTurma.getSemestre(), lyTurma.getDisciplina(), lyTurma.getTurma());
		}

	}

}
