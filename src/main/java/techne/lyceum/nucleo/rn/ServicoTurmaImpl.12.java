package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_obtem_turmas_dol;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de aplicações da entidade Turma.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma{

	private Repositorio repositorio;

	private ServicoOpcoes servicoOpcoes;

	private ServicoOpcoesOnline servicoOpcoesOnline;

	private ServicoDocente servicoDocente;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	
    @Override
    public void associarGrupoAAvaliacao(String codDisciplina, String codTurma, Short ano, Byte periodo, String grupo,
            String codProva) {
        Validacoes.validarCampoObrigatorio(codProva, "Avaliação que deseja associar ao grupo");
        Validacoes.validarCampoObrigatorio(codProva, "Grupo de avaliações");

        // An exam already stored for the class may be regrouped only when it has no grades. It is
        // then deleted so that it can be inserted again below.
        if (isProvaPresenteTabela(codProva, codDisciplina, codTurma, ano, periodo)) {
            if (isNotaCadastradaParaProva(codDisciplina, codTurma, ano, periodo, grupo, codProva)) {
                throw new LyceumException(MensagemLyceum.get("donline.notas.prova.grupo.possuem.nota.cadastrada"));
            }
            excluiProvaSemNota(codDisciplina, codTurma, ano, periodo, grupo, codProva);
        }
        // Official exams are inserted first and non-official ones second. The final flag tells the
        // insert which kind it is handling.
        List<DataMap> provasOficiais = listarProvasOficiaisParaAssociacaoGrupos(codDisciplina, codTurma, ano, periodo,
                grupo, codProva);
        inserirProvasParaAssociacaoGrupos(provasOficiais, codTurma, ano, periodo, true);

        List<DataMap> provasNaoOficiais = listarProvasNaoOficiaisParaAssociacaoGrupos(codDisciplina, codTurma, ano,
                periodo, grupo, codProva);
        inserirProvasParaAssociacaoGrupos(provasNaoOficiais, codTurma, ano, periodo, false);

    }

    @Override
    public List<DataMap> listarProvasJaEscolhidasParaTurma(final String codDisciplina, final String codTurma, final Short ano,
            final Byte periodo) {
        // Atributos obrigatórios
        Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(codTurma,"Turma");
       
        // Exams come back in their configured order, p.ordem.
        StringBuilder query = new StringBuilder("Select  p.prova as codProva,         p.nome as nomeProva,         p.subperiodo as subPeriodo         From ly_prova p         Where p.disciplina = :codDisciplina and               p.turma = :codTurma and               p.ano =  :ano  and               p.semestre =  :semestre         Order by p.ordem ");

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        // The period is bound under the name semestre because that is the column in ly_prova.
        params.put("semestre", periodo);

        return repositorio.buscarSqlMap(query.toString(), params);
    }

    private Boolean permiteAssociarTurmaPreferencialAUnidFisica() {
    	// Null for both arguments asks for the options not tied to any specific unit.
    	Opcoes opcoesDaUnidade = servicoOpcoes.obtemOpcoes(null,null);
        return opcoesDaUnidade.getTurmaPreferencial();
    }
    
    /**
     * (non-Javadoc)
     * @see techne.lyceum.nucleo.rn.ServicoTurma#listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(String codCurso, String turno, String codCurriculo, String codUnidadeFisica, String serie)
     */
    @Override
    public List<DataMap> listarTurmasPreferenciaisDoCurriculoEUnidadeFisica(final String codCurso,
            final String turno, final String codCurriculo, final String codUnidadeFisica,
            final String serie) {
        Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
        Validacoes.validarCampoObrigatorio(turno, "Turno");
        Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo");

        StringBuilder consulta = new StringBuilder(
                "SELECT     TURMA_ASSOCIADA turma " + "FROM    LY_TURMAS_ASSOCIADAS " + "WHERE    CURSO = :codCurso "
                        + "AND    TURNO = :turno " + "AND    CURRICULO = :codCurriculo ");

        DataMap params = new DataMap();
        params.put("codCurso", codCurso);
        params.put("turno", turno);
        params.put("codCurriculo", codCurriculo);

        // Classes tied to a physical unit are added only when the general options allow it. The
        // unit and grade filters apply only to this second select.
        if (permiteAssociarTurmaPreferencialAUnidFisica()) {
            consulta.append("UNION SELECT    TURMA turma " + "FROM    LY_TURMA_UNID_FISICA "
                    + "WHERE     CURSO = :codCurso " + "AND     TURNO = :turno ");

            if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
                consulta.append(" AND UNID_FISICA = :codUnidadeFisica ");
                params.put("codUnidadeFisica", codUnidadeFisica);
            }
            if (!Validacoes.ehNullOuVazio(serie)) {
                consulta.append(" AND SERIE = :serie ");
                params.put("serie", serie);
            }
        }
        // ORDER BY applies to the combined result of both selects.
        consulta.append(" ORDER BY turma ");

        return repositorio.buscarSqlMap(consulta.toString(), params);
    }

    @Override
	public Ly_turma obterTurma(String disciplina, String codTurma, Short ano, Byte semestre) {
    	Ly_turma turma = new Ly_turma();
    	
    	//Verifica se os atributos obrigatórios foram informandos
    	Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
    	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	
    	Ly_turmaId turmaId = new Ly_turmaId(disciplina, codTurma, ano, semestre);
    	turma = (Ly_turma) repositorio.buscarPorId(turmaId, Ly_turma.class);
    	return turma;
	}

    @Override
    @Transactional
    public DataMap obterNivelTurma(String nivel, String tipoDisciplina) {
        Validacoes.validarCampoObrigatorio(nivel, "Descrição do nível da turma");
        DataMap retorno = new DataMap();
        // Without a subject type there is nothing to look up, so level 0 is returned and nivel0 is
        // null.
        if (Validacoes.ehNullOuVazio(tipoDisciplina)) {
            retorno.put("nivelNum", 0);
            retorno.put("nivel0", null);
        } else {
            StringBuilder consulta = new StringBuilder("SELECT nivel0, nivel1, nivel2 " + "\tFROM LY_TIPO_DISCIPLINA "
                    + "\tWHERE TIPO = :tipo ");

            DataMap parameters = new DataMap();
            parameters.put("tipo", tipoDisciplina);

            List<DataMap> listaTipos = repositorio.buscarSqlMap(consulta.toString(), parameters);
            if (listaTipos == null || listaTipos.isEmpty()) {
                throw new LyceumException(MensagemLyceum.get("donline.media.erro.buscar.tipo.disciplina"));
            }
            // Only the first row for the type is used.
            DataMap mapNivel = listaTipos.get(0);
            if (nivel == null) {
                throw new LyceumException(MensagemLyceum.get("donline.media.nivel.turma.invalido.tipo"));
            } else {
                // Matching ignores case and is tried in the order 0, 1, 2, so if two levels share
                // a name the lower number wins.
                if (nivel.equalsIgnoreCase(mapNivel.getString("nivel0"))) {
                    retorno.put("nivelNum", 0);
                } else if (nivel.equalsIgnoreCase(mapNivel.getString("nivel1"))) {
                    retorno.put("nivelNum", 1);
                } else if (nivel.equalsIgnoreCase(mapNivel.getString("nivel2"))) {
                    retorno.put("nivelNum", 2);
                } else {
                    throw new LyceumException(MensagemLyceum.get("donline.media.nivel.turma.invalido.tipo"));
                }
            }
            // The name of level 0 is returned along with the number so callers can show it.
            retorno.put("nivel0", mapNivel.getString("nivel0"));
        }
        return retorno;
    }
    
    @Override
    public boolean isTurmaDesativada(TurmaId turmaId) {
        Turma turma = (Turma) repositorio.buscarPorId(turmaId, Turma.class);
        // The class counts as deactivated when its status is FINALIZADA or DESATIVADA, in any
        // case.
        if (!"FINALIZADA".equalsIgnoreCase(turma.getSituacaoTurma())
                && !"DESATIVADA".equalsIgnoreCase(turma.getSituacaoTurma())) {
            return false;
        }
        return true;
    }
    
    private String chamarEPObtemTurmasDOL(Long numFunc,String origemTurma, String unidadePadaces) {
        Validacoes.validarCampoObrigatorio(numFunc, "Código Docente");

        String restringePeriodoTurma = "N";
        OpcoesOnline obterOpcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
        // A null option counts as no restriction, so "S" is sent only when the option is
        // explicitly true.
        if (obterOpcoesOnline.getDolRestrPerTurma() != null && obterOpcoesOnline.getDolRestrPerTurma()) {
            restringePeriodoTurma = "S";
        }
        
        String sqlRetorno = null;

        A_obtem_turmas_dol.Params pars = new A_obtem_turmas_dol.Params();
        // The teacher number is passed as a BigDecimal because that is the type the procedure
        // parameter takes.
        pars.setP_num_func(new BigDecimal(numFunc));
        pars.setP_origem_turma(origemTurma);
        pars.setP_retringe_per_turma(restringePeriodoTurma);
        // sqlRetorno is still null here, so p_sql goes in empty. The generated SQL is read back
        // from the same field after execute.
        pars.setP_sql(sqlRetorno);
        pars.setP_unidade_padaces(unidadePadaces);

        try {
            A_obtem_turmas_dol.execute(repositorio, pars);
            sqlRetorno = pars.getP_sql();
        } catch (Exception e) {
            throw new LyceumException(
                    new StringBuilder().append("Erro ao executar entry-point A_obtem_turmas_dol. ").append(e.getCause())
                            .toString());
        }
        return sqlRetorno;
    }
    
    @Override
    public List<DataMap> listarTurmasDocente(final Long idDocente, final Short ano, final Byte periodo,
			final String idDisciplina, final String origemTurma) {
    	Validacoes.validarCampoObrigatorio(idDocente, "Código Docente");
    	String idUnidadeEnsino = servicoDocente.obterPadraoAcessoDocente(idDocente);
    	// An empty access unit is turned into null so that both the unit filter and its parameter
    	// are left out.
    	if (idUnidadeEnsino != null && idUnidadeEnsino.isEmpty()) {
    		idUnidadeEnsino = null;
    	}
    	try {
    		// SQL alternativo devolvido pelo entry-point, quando houver
    		String sqlSubstituir = chamarEPObtemTurmasDOL(idDocente, origemTurma, idUnidadeEnsino);
    		// When the procedure returns non-empty SQL, that SQL replaces the whole query built
    		// below and runs with no bound parameters, so the year, period and subject filters do
    		// not apply to it.
    		if (!Validacoes.ehNullOuVazio(sqlSubstituir)) {
    			return repositorio.buscarSqlMap(sqlSubstituir);
    		}
    	} catch (Exception e) {
    		// This catches failures from the procedure call and from running its SQL, so a
    		// LyceumException thrown inside chamarEPObtemTurmasDOL is wrapped again.
    		throw new LyceumException(new StringBuilder()
    				.append("Erro ao executar SQL do entry-point A_obtem_turmas_dol. ")
    				.append(e.getCause())
    				.toString());
    	}
		//Query composta por 5 selects unidos por union
		StringBuilder queryTodasTurmasDocente = new StringBuilder();
		// Five selects joined by UNION and wrapped in the derived table aux, so the final ORDER BY
		// can use the column aliases. UNION also drops duplicate rows when the teacher reaches the
		// same class through more than one source.
		queryTodasTurmasDocente.append("select * from (      ");
		
		//inicio subquery 1
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));
		// Classes where the teacher is the one recorded on ly_turma itself.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                 ly_turma t        left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		// The WHERE fragment ends in "and", so the join conditions appended next must follow it
		// directly.
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 t.disciplina = d.disciplina and                 t.num_func = :codDocente ");
		// This fragment is either blank or starts with AND, so it can be appended after the last
		// join condition.
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 1
		
		//inicio subquery 2
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));  
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));  
		// Classes where the teacher appears in ly_aula_docente.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                 ly_aula_docente a,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));  
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 a.ano = t.ano and                 a.semestre = t.semestre and                 a.disciplina = t.disciplina and                 a.turma = t.turma and                 t.disciplina = d.disciplina and                 a.num_func = :codDocente ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));       
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 2
		
		//inicio subquery 3
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente()); 
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));
		// Classes where the teacher appears in ly_agenda.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                 ly_agenda a,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 a.ano = t.ano and                 a.semestre = t.semestre and                 a.disciplina = t.disciplina and                 a.turma = t.turma and                 t.disciplina = d.disciplina and                 a.num_func = :codDocente ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 3
		
		//inicio subquery 4
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente()); 
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma));	
		// Classes where the teacher appears in ly_turma_docente. This table names its period
		// column periodo, unlike the others.
		queryTodasTurmasDocente.append("      From      ly_disciplina d,                 ly_periodo_letivo p,                   ly_turma_docente a,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                 t.semestre = p.periodo and                 a.ano = t.ano and                 a.periodo = t.semestre and                 a.disciplina = t.disciplina and                   a.turma = t.turma and                 t.disciplina = d.disciplina and                 a.num_func = :codDocente ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  union ");
		//fim subquery 4
		
		//inicio subquery 5
		queryTodasTurmasDocente.append(getTrechoQueryColunasDoSelectListagemTurmasDocente()); 
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(origemTurma)); 
		// Classes linked through ly_turmas_associadas to an advisor entry for the teacher, matched
		// on course, shift, curriculum and class.
		queryTodasTurmasDocente.append("      From      ly_turmas_associadas tAss, ly_turmas_orientadores tOrient, ly_disciplina d, ly_periodo_letivo p,                 ly_turma t       left join LY_UNIDADE_ENSINO ue       on        t.UNIDADE_RESPONSAVEL = ue.UNIDADE_ENS ");
		queryTodasTurmasDocente.append(getTrechoQueryContagemAulasDadasListagemTurmasDocente());
		queryTodasTurmasDocente.append(getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(origemTurma));
		queryTodasTurmasDocente.append("                t.ano = p.ano and                  t.semestre = p.periodo and                  t.disciplina = d.disciplina and                  tOrient.num_func = :codDocente  and                  tAss.chave =  tOrient.chave and                  t.turma = tAss.turma_associada and                  t.curso = tAss.curso and                  t.turno = tAss.turno and                  t.curriculo = tAss.curriculo ");
		queryTodasTurmasDocente.append(getTrechoQuerySeRestringeTurmaPorData(origemTurma));
		queryTodasTurmasDocente.append(getTrechoQueryParametrosOpcionaisListagemTurmaDocente(idUnidadeEnsino, ano, periodo, idDisciplina));
		// Coloca o groupBy e fecha o select anterior
		queryTodasTurmasDocente.append(getTrechoQueryGroupByListagemTurmasDocente() + "  ) aux       ");
		// FIM subquery 5   

		queryTodasTurmasDocente.append(" order by aux.ano, aux.idReduzida, aux.codDisciplina, aux.codTurma ");
		 
		 // Each optional key is added only when its value is non-null, the same test used when the
		 // optional filters are built.
		 Map<String, Object> parametrosConsulta = new HashMap<>();
		 parametrosConsulta.put("codDocente"  , idDocente);
		 if (ano != null) { 
			 parametrosConsulta.put("ano"      , ano);
		 }
		 if (periodo != null) {
			 parametrosConsulta.put("semestre" , periodo);
		 }
		 if (idDisciplina != null) {
			 parametrosConsulta.put("disciplina"  , idDisciplina);

		 }
		 
		 if (idUnidadeEnsino != null) {
			 parametrosConsulta.put("idUnidadeEnsino"  , idUnidadeEnsino);
		 }
		 
		 return repositorio.buscarSqlMap(queryTodasTurmasDocente.toString(), parametrosConsulta);
	}
    
    /**
     * Obtem o trecho do "where" para ser utilizado na construção da query da listagem de turmas do docente
     */
	private String getTrechoQueryObterWhereDeAcordoComTurmaListagemTurmasDocente(String origemTurma) {
		// Historical origin lists only deactivated classes flagged for history entry. Any other
		// origin lists every class that is not deactivated.
		if (isTurmaDeHistorico(origemTurma)) {      
			return " WHERE t.sit_turma = 'Desativada' and        t.lancamento_historico = 'S' and ";
		  }
		else {
			return " WHERE t.sit_turma <> 'Desativada' and ";
		  }
	}

	/**
	* Verifica se a origem da turma é histórico
	*/
	private boolean isTurmaDeHistorico(String origemTurma) {
		// Accepts the value with or without the accent, in any case.
		if ("HISTORICO".equalsIgnoreCase(origemTurma) || 
			"HISTÓRICO".equalsIgnoreCase(origemTurma)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Obtem o trecho alternativo para ser inserido no select da query de listagem de turmas do docente, de acordo com o parâmetro da regra de negócio
	 */
	private String getTrechoQuerySeRestringeTurmaPorData(String origemTurma) {
		Boolean dolRestrPerTurma = false;
		List<Ly_opcoes_online> opcoesOnline =  servicoOpcoesOnlineDAO.listar();
		for (Ly_opcoes_online opcoes : opcoesOnline) {
	        // Every row overwrites the flag, so the last row listed decides it. An empty list
	        // leaves it false.
	        dolRestrPerTurma = ((opcoes.getDol_restr_per_turma()).equals("S")) ? true : false;  
		}
		// The period date window never applies to historical classes.
		if (!isTurmaDeHistorico(origemTurma) && dolRestrPerTurma) { 
			// getdate() is the SQL Server current date. It keeps only classes whose academic
			// period contains today.
			return " AND p.dt_inicio <= getdate() and p.dt_fim >= getdate() ";
		} else {    
			return " " ;
		}
	}
	
	/**
	 * Obtem o trecho referente às colunas para a query da listagem de turmas do docente
	 */
	private String getTrechoQueryColunasDoSelectListagemTurmasDocente() {
		// The column list ends with a comma because the student count fragments are appended as
		// further columns. Missing lesson counts from fr and lf are treated as 0 before they are
		// added together.
		return new StringBuilder("  select distinct                t.ano as ano,                 t.semestre as semestre,                 t.disciplina as codDisciplina,                 d.nome_compl as nomeDisciplina,                 t.turma as codTurma,                 t.dt_inicio as dataInicio,                 t.dt_fim as dataFim,                 t.aulas_previstas as aulasPrevistas,                 ue.UNIDADE_ENS as unidadeEnsino,                 isnull(fr.AULAS_DADAS,0) + isnull(lf.count_lista,0) as aulasDadas,                 p.id_reduzida as idReduzida,                 t.sit_turma as situacaoTurma,                 tem_horario as temHorario,                 t.curso as codCurso,                 p.dt_inicio as dataInicioPL,                 p.dt_fim as dataFimPL, ").toString();
	}

}
