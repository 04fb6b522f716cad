package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;
	private ServicoGradeSerieDAO servicoGradeSerieDAO;


        private void atualizaTurmaNivel0(Ly_nota notaSubTurma, String codTurmaPrincipal) {
            Validacoes.validarCampoObrigatorio(notaSubTurma, "Nota da SubTurma");
            Short ano = notaSubTurma.getAno();
            Byte periodo = notaSubTurma.getSemestre();
            String codDisciplina = notaSubTurma.getDisciplina();
            String codSubTurma = notaSubTurma.getTurma();
            String codProva = notaSubTurma.getProva();
            String codAluno = notaSubTurma.getAluno();

            Validacoes.validarCampoObrigatorio(ano, "Ano");
            Validacoes.validarCampoObrigatorio(periodo, "Período");
            Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
            Validacoes.validarCampoObrigatorio(codSubTurma, "Código da Turma");
            Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
            Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

            Ly_notaId notaTurmaPrincipalId = new Ly_notaId(codAluno, codDisciplina, codTurmaPrincipal, ano, periodo, codProva);
            // The class's nota is looked up under the same student, discipline, year, period and
            // prova, with only the turma replaced by codTurmaPrincipal.
            Ly_nota notaTurmaPrincipalAntiga = (Ly_nota) repositorio.buscarPorId(notaTurmaPrincipalId, Ly_nota.class);

            if (notaTurmaPrincipalAntiga == null) {
                Ly_nota notaTurmaPrincipalNova = new Ly_nota();
                notaTurmaPrincipalNova.setAno(ano);
                notaTurmaPrincipalNova.setSemestre(periodo);
                notaTurmaPrincipalNova.setDisciplina(codDisciplina);
                notaTurmaPrincipalNova.setTurma(codTurmaPrincipal);
                notaTurmaPrincipalNova.setProva(codProva);
                notaTurmaPrincipalNova.setAluno(codAluno);
                notaTurmaPrincipalNova.setCompareceu(notaSubTurma.getCompareceu());
                notaTurmaPrincipalNova.setConceito(notaSubTurma.getConceito());
                notaTurmaPrincipalNova.setData(notaSubTurma.getData());
                notaTurmaPrincipalNova.setFormulario(notaSubTurma.getFormulario());
                notaTurmaPrincipalNova.setOrdem(notaSubTurma.getOrdem());
                // A new class nota copies date, form and order from the sub-class nota as well as
                // attendance and concept.
                this.cadastrarNota(notaTurmaPrincipalNova);
            } else {
                // An existing class nota takes only attendance and concept. Its date, form and
                // order stay as they were.
                notaTurmaPrincipalAntiga.setCompareceu(notaSubTurma.getCompareceu());
                notaTurmaPrincipalAntiga.setConceito(notaSubTurma.getConceito());
                repositorio.alterar(notaTurmaPrincipalAntiga);
            }
        }

        /**
         * Copies each prova of the sub-class to the main class, unless a prova with the same code
         * already exists there. Existing provas of the main class are left untouched.
         */
        private void atualizaProvaNivel0(Short ano, Byte periodo, String codDisciplina, String codSubTurma, String codTurmaPrincipal) {
            List<DataMap> listaProvasMap = listarProvasTurma(codSubTurma, codDisciplina, ano, periodo, null, null, null, null);
            if (listaProvasMap == null || listaProvasMap.isEmpty()) return;

            for (DataMap provaMap : listaProvasMap) {
                String codProva = provaMap.getString("codProva");

                if (!repositorio.existeId(new Ly_provaId(codDisciplina, codTurmaPrincipal, ano, periodo, codProva), Ly_prova.class)) {
                    DataMap avaliacaoMap = new DataMap();
                    avaliacaoMap.put("ano", ano);
                    avaliacaoMap.put("semestre", periodo);
                    avaliacaoMap.put("disciplina", codDisciplina);
                    avaliacaoMap.put("turma", codTurmaPrincipal);

                    Ly_prova provaSubTurma = (Ly_prova) repositorio
                                    .buscarPorId(new Ly_provaId(codDisciplina, codSubTurma, ano, periodo, codProva), Ly_prova.class);

                    avaliacaoMap.put("prova", codProva);
                    avaliacaoMap.put("classificacao", provaSubTurma.getClassificacao());
                    avaliacaoMap.put("complemento", provaSubTurma.getComplemento());
                    avaliacaoMap.put("data_divulgacao_aol", provaSubTurma.getData_divulgacao_aol());
                    avaliacaoMap.put("dt_divulgacao", provaSubTurma.getDt_divulgacao());
                    avaliacaoMap.put("dt_inicio", provaSubTurma.getDt_inicio());
                    avaliacaoMap.put("dt_limite", provaSubTurma.getDt_limite());
                    avaliacaoMap.put("dt_max_revisao", provaSubTurma.getDt_max_revisao());
                    avaliacaoMap.put("dt_prova", provaSubTurma.getDt_prova());
                    avaliacaoMap.put("e_oficial", provaSubTurma.getE_oficial());
                    avaliacaoMap.put("e_prova_base_rec", provaSubTurma.getE_prova_base_rec());
                    avaliacaoMap.put("e_recuperacao", provaSubTurma.getE_recuperacao());
                    avaliacaoMap.put("formula", provaSubTurma.getFormula());
                    avaliacaoMap.put("local_trabalho", provaSubTurma.getLocal_trabalho());
                    avaliacaoMap.put("nome", provaSubTurma.getNome());
                    avaliacaoMap.put("nota_base_rec", provaSubTurma.getNota_base_rec());
                    avaliacaoMap.put("nota_max", provaSubTurma.getNota_max());
                    avaliacaoMap.put("num_func", provaSubTurma.getNum_func());
                    avaliacaoMap.put("on_line", provaSubTurma.getOn_line());
                    avaliacaoMap.put("ordem", provaSubTurma.getOrdem());
                    avaliacaoMap.put("pode_alterar_formula", provaSubTurma.getPode_alterar_formula());
                    avaliacaoMap.put("prova_base_recuperacao", provaSubTurma.getProva_base_recuperacao());
                    avaliacaoMap.put("result_nulo", provaSubTurma.getResult_nulo());
                    avaliacaoMap.put("simulado", provaSubTurma.getSimulado());
                    avaliacaoMap.put("subdisciplina", provaSubTurma.getSubdisciplina());
                    avaliacaoMap.put("subperiodo", provaSubTurma.getSubperiodo());
                    avaliacaoMap.put("trabalho", provaSubTurma.getTrabalho());

                    try {
                        this.cadastrarAvaliacao(avaliacaoMap, null);
                    } catch (Exception e) {
                        // Any failure while registering a copied prova is rethrown as a
                        // LyceumException. Its message names the prova code and carries the
                        // original error's message.
                        throw new LyceumException(MensagemLyceum
                                        .getReplace("donline.prova.cadastro.turma.nivel.zero", codProva, e
                                                        .getMessage()));
                    }
                }
            }
        }
    
    @Override
    public boolean existeNotaAvaliacao(Short ano, Byte periodo, String codDisciplina, String codTurma,
		    String criterioOR1, String criterioOR2, String criterioAND1) {
	Validacoes.validarCampoObrigatorio(ano, "Ano");
	Validacoes.validarCampoObrigatorio(periodo, "Período");
	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	
	// DISTINCT 1 is enough here because the caller only needs to know whether at least one
	// matching row exists.
	StringBuilder consulta = new StringBuilder(
		"SELECT DISTINCT 1 FROM LY_NOTA n ")
		.append("WHERE n.CONCEITO is not null ")
		.append("AND n.TURMA = :codTurma ")
		.append("AND n.DISCIPLINA = :codDisciplina ")
		.append("AND n.ANO = :ano ")
		.append("AND n.SEMESTRE = :periodo ");
	
	Map<String, Object> pars = new HashMap<>();
	pars.put("codTurma", codTurma);
	pars.put("codDisciplina", codDisciplina);
	pars.put("ano", ano);
	// The appended conditions test the outer row's student through n.ALUNO. So a class counts only
	// when a student with a non-null CONCEITO also has notas on the provas the criteria name.
	pars.put("periodo", periodo);
	
	// the criteria are comma-separated lists of prova codes, bound as named parameters
	if (criterioOR1 != null || criterioOR2 != null || criterioAND1 != null) {
	    boolean maisDeUmParametro = true;
	    if (criterioOR1 != null) {
		// String.split drops trailing empty pieces and does not trim. "P1,P2," binds only P1 and
		// P2, and "P1, P2" binds " P2" with the leading space.
		String[] partesCriterioOR1 = criterioOR1.split("\\,");
		// The base query already ends with WHERE conditions, so each criterion group is joined
		// with AND. OR1, OR2 and AND1 must all hold together.
		if (maisDeUmParametro) consulta.append("AND ");
		// Within an OR group, a student passes with a nota on any listed prova. For "P1,P2" this
		// builds "(exists … :provaOR1_0) OR exists … :provaOR1_1) )" with provaOR1_0=P1 and
		// provaOR1_1=P2.
		consulta.append("(exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR1_0) ");
		pars.put("provaOR1_0", partesCriterioOR1[0]);
		for (int i = 1; i < partesCriterioOR1.length; i++) {
		    consulta.append("OR exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR1_")
			    .append(i)
			    .append(") ");
		    pars.put("provaOR1_" + i, partesCriterioOR1[i]);
		}
		consulta.append(") ");
		maisDeUmParametro = true;
	    }
	    if (criterioOR2 != null) {
		String[] partesCriterioOR2 = criterioOR2.split("\\,");
		if (maisDeUmParametro) consulta.append("AND ");
		consulta.append("(exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR2_0) ");
		pars.put("provaOR2_0", partesCriterioOR2[0]);
		for (int i = 1; i < partesCriterioOR2.length; i++) {
		    consulta.append("OR exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaOR2_")
			    .append(i)
			    .append(") ");
		    pars.put("provaOR2_" + i, partesCriterioOR2[i]);
		}
		consulta.append(") ");
		maisDeUmParametro = true;
	    }
	    if (criterioAND1 != null) {
		String[] partesCriterioAND1 = criterioAND1.split("\\,");
		if (maisDeUmParametro) consulta.append("AND ");
		// Unlike the OR groups, the AND group needs a nota on every listed prova. Its own
		// parameter prefix keeps its names apart from the OR groups' names.
		consulta.append("(exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaAND1_0) ");
		pars.put("provaAND1_0", partesCriterioAND1[0]);
		for (int i = 1; i < partesCriterioAND1.length; i++) {
		    consulta.append("AND exists (select 1 from ly_nota n1 where n1.ALUNO = n.ALUNO AND n1.PROVA = :provaAND1_")
			    .append(i)
			    .append(") ");
		    pars.put("provaAND1_" + i, partesCriterioAND1[i]);
		}
		consulta.append(") ");
		maisDeUmParametro = true;
	    }
	}
	
	return repositorio.existeRegistroSql(consulta.toString(), pars);
    }
    
    @Override
    public boolean existeAvaliacaoNaTurmaSerie(Long gradeId) {
	// This is true when any class linked to the grade through LY_GRADE_TURMA has at least one
	// prova. The join to LY_GRADE_SERIE limits the check to grades present there.
	String consulta = 
		"SELECT 1 FROM LY_PROVA p "
                + "       INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = p.ANO "
		+ "                                   AND gt.SEMESTRE = p.SEMESTRE "
		+ "                                   AND gt.DISCIPLINA = p.DISCIPLINA "
		+ "                                   AND gt.TURMA = p.TURMA "
		+ "       INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
		+ "       WHERE gs.GRADE_ID = :gradeId ";
	
	Map<String, Object> params = new HashMap<>();
	params.put("gradeId", gradeId);
	
	return repositorio.existeRegistroSql(consulta, params);
    }
    
    @Override
    public boolean existeAvaliacaoNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		
		String consulta = 
			"SELECT 1 FROM LY_PROVA p "
			+ "       WHERE p.ANO = :ano "
			+ "         AND p.SEMESTRE = :periodo "
			+ "         AND p.DISCIPLINA = :codDisciplina "
			+ "         AND p.TURMA = :codTurma "; 
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return repositorio.existeRegistroSql(consulta, params);
	}
    
	@Override
	public boolean existemNotasLancadasNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		String consulta =
		        "SELECT 1 FROM LY_TURMA t "
		      + "       WHERE t.ANO = :ano "
		      + "       AND t.SEMESTRE = :periodo "
		      + "       AND t.DISCIPLINA = :codDisciplina "
		      + "       AND t.TURMA = :codTurma "
		      + "       AND "
		      + "       ( "
		      + "         (t.SIT_TURMA <> 'Finalizada' "
		      + "          AND EXISTS "
		      + "            (  "
		      + "              SELECT 1 FROM LY_NOTA n "
		      + "              WHERE n.ANO = t.ANO "
		      + "                AND n.SEMESTRE = t.SEMESTRE "
		      + "                AND n.DISCIPLINA = t.DISCIPLINA "
		      + "                AND n.TURMA = t.TURMA "
		      + "            ) "
		      + "         ) "
		      + "         OR (t.SIT_TURMA <> 'Finalizada' "
		      + "             AND EXISTS "
		      + "             ( "
		      + "                SELECT 1 FROM LY_NOTA_HISTMATR nh "
		      + "                WHERE t.SIT_TURMA = 'Finalizada' "
		      + "                  AND nh.ANO = t.ANO "
		      + "                  AND nh.SEMESTRE = t.SEMESTRE "
		      + "                  AND nh.DISCIPLINA = t.DISCIPLINA "
		      + "             ) "
		      + "         ) "
		      + "       ) ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return repositorio.existeRegistroSql(consulta, params);
	}

	@Override
	public boolean existemFaltasLancadasNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		String consulta =
		        "SELECT 1 FROM LY_TURMA t "
		      + "       WHERE t.ANO = :ano "
		      + "       AND t.SEMESTRE = :periodo "
		      + "       AND t.DISCIPLINA = :codDisciplina "
		      + "       AND t.TURMA = :codTurma "
		      + "       AND "
		      + "       ( "
		      + "         (t.SIT_TURMA <> 'Finalizada' "
		      + "           AND ( "
		      + "             EXISTS  "
		      + "             ( "
		      + "               SELECT 1 FROM LY_FALTA f  "
		      + "               WHERE f.ANO = t.ANO  "
		      + "                  AND f.PERIODO = t.SEMESTRE "
		      + "                 AND f.DISCIPLINA = t.DISCIPLINA "
		      + "                 AND f.TURMA = t.TURMA "
		      + "              ) "
		      + "             OR EXISTS "
		      + "             ( "
		      + "               SELECT 1 FROM LY_COMP_LISTA cl "
		      + "               WHERE cl.OCORRENCIA = 'Falta' "
		      + "                 AND cl.ANO = t.ANO "
		      + "                  AND cl.SEMESTRE = t.SEMESTRE "
		      + "                 AND cl.DISCIPLINA = t.DISCIPLINA "
		      + "                 AND cl.TURMA = t.TURMA "
		      + "              ) "
		      + "            ) "
		      + "         ) "
		      + "         OR (t.SIT_TURMA <> 'Finalizada' "
		      + "             AND EXISTS  "
		      + "              ( "
		      + "               SELECT 1 FROM LY_FALTA_HISTMATR fh "
		      + "               WHERE t.SIT_TURMA = 'Finalizada' "
		      + "                 AND fh.ANO = t.ANO  "
		      + "                  AND fh.SEMESTRE = t.SEMESTRE "
		      + "                 AND fh.DISCIPLINA = t.DISCIPLINA "
		      + "             ) "
		      + "         ) "
		      + "       ) ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		
		return repositorio.existeRegistroSql(consulta, params);
	}
    
    @Override
    public void validarProvasNaFormulaDaGradeSerie(Long gradeId, Short ordem, String formula) {
	// Every prova code in the formula must be registered for this grade in LY_GRADE_PROVA. A null
	// or empty list of codes means there is nothing to check.
	List<String> listaProvas = ParserFormulaAritmetica.isolaProvas(formula);
	
	if(listaProvas == null || listaProvas.isEmpty()) return;
	
	String consulta = 
		"SELECT ORDEM as ordem "
		+ "FROM LY_GRADE_PROVA "
		+ "WHERE GRADE_ID = :gradeId "
		+ "AND PROVA = :codProva ";
	
	Map<String, Object> params = new HashMap<>();
	params.put("gradeId", gradeId);
	
	for (String codProva : listaProvas) {
	    DataMap itemMap;
	    // One parameter map is reused for all codes. Only codProva is overwritten on each pass.
	    params.put("codProva", codProva);
	    itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
	    
	    if(itemMap == null || itemMap.isEmpty()) {
		throw new LyceumException(MensagemLyceum.getReplace("ServicoGradeProvaDAOImpl.avaliacao.invalida.na.formula", codProva));
	    } else if(ordem != null) {
		Short ordemDaProvaNaFormula = itemMap.getShort("ordem");
		// A formula may reference only provas with a strictly lower order. With ordem 3, provas of
		// order 1 and 2 pass, while order 3 or higher is rejected. Referenced provas with no order
		// are not checked.
		if(ordemDaProvaNaFormula != null && ordem <= ordemDaProvaNaFormula) {
		    throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.ordem.invalida.avaliacao.na.formula"));
		}
	    }
	}
    }
    
    @Override
    public List<DataMap> listarAvaliacoesParaSearchBox(String codigo, String descricao) {
	
	// "1 = 1" lets each optional filter start with AND. With both arguments null, every prova is
	// listed.
	String consulta = "SELECT PROVA as PROVA, NOME as NOME FROM LY_PROVA WHERE 1 = 1 ";
	
	Map<String, Object> params = new HashMap<>();
	
	if(codigo != null) {
	    consulta += "AND PROVA = :codigo ";
	    params.put("codigo", codigo);
	}
	
	if(descricao != null) {
	    consulta += "AND NOME like :descricao ";
	    // The description is wrapped in % for a substring match. Any % or _ inside it also act as
	    // LIKE wildcards.
	    params.put("descricao", "%" + descricao + "%");
	}
	
	return repositorio.buscarSqlMap(consulta, params);
    }
    
    @Override
    public List<DataMap> listarAvaliacoesBaseDaTurmaSerie(Long gradeId, String codProva) {
	// DISTINCT is needed because a grade linked to several classes would otherwise repeat each
	// prova once per class. Only classes that exist in LY_TURMA are counted.
	String consulta = 
		"SELECT DISTINCT p.PROVA as prova "
		+ "FROM LY_GRADE_PROVA p "
		+ "INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = p.GRADE_ID "
		+ "INNER JOIN LY_TURMA t ON t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE "
		+ "                     AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA "
		+ "WHERE p.GRADE_ID = :gradeId "
		+ "AND p.PROVA <> :codProva ";
		
	Map<String, Object> params = new HashMap<>();
	params.put("gradeId", gradeId);
	params.put("codProva", codProva);
	
	return repositorio.buscarSqlMap(consulta, params);
    }

    @Override
    @Transactional
    public void alterarCriteriosAvaliacaoDaTurmaSerie(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova) {
        // The new formulas and minimum concepts are checked before the DAO write. Inside this
        // transaction, a rejected criterion stops the change before anything is altered.
        validaCriteriosAvaliacaoDaTurmaSerie(
                entidadeNova.getGrade_id(),
                entidadeNova.getFormula_mf1(),
                entidadeNova.getFormula_mf2(),
                entidadeNova.getFormula_mf3(),
                entidadeNova.getFormula_ca1(),
                entidadeNova.getFormula_ca2(),
                entidadeNova.getFormula_ca3(),
                entidadeNova.getConceito_min_1(),
                entidadeNova.getConceito_min_2(),
                entidadeNova.getConceito_min_3(),
                entidadeNova.getConceito_min_ex(),
                entidadeNova.getConceito_min_ex_2());
        
        servicoGradeSerieDAO.alterar(entidadeVelha, entidadeNova);
    }

}
