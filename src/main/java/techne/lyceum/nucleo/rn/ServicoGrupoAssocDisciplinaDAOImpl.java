/*
 * Keeps the links between a group and a discipline, and copies each link into LY_GRADE_ELETIVAS
 * for every curriculum tied to that group. validarOperacao rejects a duplicate group/discipline
 * pair, and it rejects inserting a discipline that is not active. posOperacao runs after an insert
 * and preOperacao runs before a removal; both call insereExcluiDiscipGradeEletiva, which adds or
 * deletes the grade row for each curriculum. The two listar methods and obter build SQL with
 * optional filters, and the listings join LY_DISCIPLINA to return the discipline name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoAssocDisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grupo_assoc_disciplina;

@Service("servicoGrupoAssocDisciplinaDAO")
public class ServicoGrupoAssocDisciplinaDAOImpl extends ServicoGrupoAssocDisciplinaDAOBase implements ServicoGrupoAssocDisciplinaDAO {
	
	@Autowired
	private ServicoDisciplinaDAO servicoDisciplinaDAO;
	
	@Autowired
	private ServicoGradeEletivasDAO servicoGradeEletivasDAO;
	
	@Autowired
	ServicoGrupoEletivasDAO servicoGrupoEletivasDAO;
	
	@Autowired
	ServicoCurriculoDAO servicoCurriculoDAO;

	/**
	 * Returns the links with the discipline name aliased as "nome", ordered by discipline code. A
	 * non-empty grupo narrows the result to that group. The "where 1=1" lets each optional filter
	 * be appended as "and ...".
	 */
	@Override
	public List<Ly_grupo_assoc_disciplina> listar(String grupo) {
		String sql = 
				"SELECT g.*,d.nome as nome FROM LY_GRUPO_ASSOC_DISCIPLINA g join LY_DISCIPLINA d on g.DISCIPLINA=d.DISCIPLINA where 1=1 ";
	
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql += "and g.GRUPO = :grupo ";
			param.put("grupo", grupo);
		}	
			
		sql += "ORDER BY g.DISCIPLINA";
	
		return getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_assoc_disciplina.class);
	}
	
	
	/**
	 * The duplicate lookup goes through obter with the new entity's group and discipline.
	 * mesmaChave lets an update that keeps both keys pass without matching its own stored row.
	 */
	@Override
	protected void validarOperacao(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		// On insert, and on an update that changes group or discipline, any row already stored
		// with the same group and discipline rejects the operation.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || (operacao.equals(OperacaoDAO.ALTERACAO) && !mesmaChave(entidadeVelha, entidadeNova))) && 
				!Validacoes.ehNullOuVazio(obter(entidadeNova.getGrupo(), entidadeNova.getDisciplina()))) {
				throw new LyceumException(MensagemLyceum.get("ServicoGrupoAssocDisciplinaDAO.validarOperacao.disciplina.ja.existe"));
		} else { 
			// The active check runs only on insert and only when a discipline code is given, so an
			// update that moves the link to another discipline is not checked for activity here.
			if(operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova.getDisciplina())){
				Ly_disciplina disciplina = servicoDisciplinaDAO.obter(entidadeNova.getDisciplina());
				// Only the exact value "S" counts as active. The code must resolve to a discipline
				// row, because getAtiva is called on the result directly.
				if(!disciplina.getAtiva().equals("S")){
					throw new LyceumException(MensagemLyceum.get("ServicoGrupoAssocDisciplinaDAO.validarOperacao.disciplina.nao.ativa"));
				} 
			}
		}
	}
	
	/**
	 * True only when an old entity exists and both group and discipline match, compared with
	 * null-safe equality. When velha is null the result is false, so the duplicate check still
	 * runs.
	 */
	private boolean mesmaChave(Ly_grupo_assoc_disciplina velha, Ly_grupo_assoc_disciplina nova) {
		return velha != null && Objects.equals(velha.getGrupo(), nova.getGrupo())
				&& Objects.equals(velha.getDisciplina(), nova.getDisciplina());
	}

	/**
	 * Runs once the insert is done, using the new entity's keys. Updates and removals do not
	 * change the grade here.
	 */
	@Override
	protected void posOperacao(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)){
			this.insereExcluiDiscipGradeEletiva(entidadeNova.getGrupo(), entidadeNova.getDisciplina(), "insere");
		}
	}

	/**
	 * Runs before the link is removed, using the old entity's keys. Inserts and updates do not
	 * change the grade here.
	 */
	@Override
	protected void preOperacao(Ly_grupo_assoc_disciplina entidadeVelha,
			Ly_grupo_assoc_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.REMOCAO)){
			this.insereExcluiDiscipGradeEletiva(entidadeVelha.getGrupo(), entidadeVelha.getDisciplina(), "remove");
		}
	}
	
	/**
	 * For each curriculum returned for the group, looks up grade rows matching the discipline,
	 * course, shift, curriculum and group. With "insere" and no match, it inserts a row with the
	 * group's series as ideal series. With "remove" and a match, it removes a row built from the
	 * same key fields. Any other value of insereOuRemove changes nothing. Example: with three
	 * curricula and a row present in only one, "insere" adds two rows and "remove" deletes one.
	 */
	public void insereExcluiDiscipGradeEletiva(String grupo, String disciplina, String insereOuRemove) {
		List<Ly_curriculo> curriculos = servicoCurriculoDAO.listarCurriculoGradeEletivas(grupo);
		
		for (Ly_curriculo Ly_curriculo : curriculos) {
			
			List<Ly_grade_eletivas> existeRegistro = servicoGradeEletivasDAO.listar(disciplina, Ly_curriculo.getCurso(), Ly_curriculo.getTurno(), Ly_curriculo.getCurriculo(), grupo, null);
				
			if (Validacoes.ehNullOuVazio(existeRegistro) && insereOuRemove.equals("insere")) {	
				
				// getSerie is called on the lookup result directly, so a group-of-electives row
				// must exist for this course, shift, curriculum and group.
				Short serieIdeal = servicoGrupoEletivasDAO.obterGrupoEletivas(Ly_curriculo.getCurso(), Ly_curriculo.getTurno(), Ly_curriculo.getCurriculo(),grupo).getSerie();
				
				//Insere na GRADE ELETIVAS
				Ly_grade_eletivas inserirGrade = new Ly_grade_eletivas();
				inserirGrade.setCurso(Ly_curriculo.getCurso());
				inserirGrade.setTurno(Ly_curriculo.getTurno());
				inserirGrade.setCurriculo(Ly_curriculo.getCurriculo());
				inserirGrade.setGrupo_disc(grupo);
				inserirGrade.setDisciplina(disciplina);
				inserirGrade.setSerie_prereq(null);
				if (!Validacoes.ehNullOuVazio(serieIdeal)) {
					inserirGrade.setSerie_ideal(serieIdeal);	
				} else {
					inserirGrade.setSerie_ideal(null);
				}
				inserirGrade.setRetem_serie("N");
				
				servicoGradeEletivasDAO.incluir(inserirGrade);
			} 
			
			// This test is independent of the insert branch above. It skips the curriculum when no
			// row exists or when the mode is not "remove", so at most one of the two branches acts
			// in each pass.
			if (Validacoes.ehNullOuVazio(existeRegistro) || !insereOuRemove.equals("remove")) {
				continue;
			} else {
				// The removal object carries the same fields an inserted row would. Which of these
				// fields servicoGradeEletivasDAO.remover uses to find the row is decided there.
				Short serieIdeal = servicoGrupoEletivasDAO.obterGrupoEletivas(Ly_curriculo.getCurso(), Ly_curriculo.getTurno(), Ly_curriculo.getCurriculo(),grupo).getSerie();
				
				//Remove na GRADE ELETIVAS
				Ly_grade_eletivas removeGrade = new Ly_grade_eletivas();
				removeGrade.setCurso(Ly_curriculo.getCurso());
				removeGrade.setTurno(Ly_curriculo.getTurno());
				removeGrade.setCurriculo(Ly_curriculo.getCurriculo());
				removeGrade.setGrupo_disc(grupo);
				removeGrade.setDisciplina(disciplina);
				removeGrade.setSerie_prereq(null);
				if (!Validacoes.ehNullOuVazio(serieIdeal)) {
					removeGrade.setSerie_ideal(serieIdeal);	
				} else {
					removeGrade.setSerie_ideal(null);
				}
				removeGrade.setRetem_serie("N");
												
				servicoGradeEletivasDAO.remover(removeGrade);				
			}		
								
		}
	}
	
	/**
	 * Adds a condition only for each non-empty argument, so with both arguments empty the query
	 * covers the whole table. The result is read as a single row.
	 */
	public Ly_grupo_assoc_disciplina obter(String grupo, String disciplina){	
		String sql = 
				"select * from LY_GRUPO_ASSOC_DISCIPLINA where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql += "and GRUPO = :grupo ";
			param.put("grupo", grupo);
		}			
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}				
	
		return (Ly_grupo_assoc_disciplina) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grupo_assoc_disciplina.class);
	}


	/*
	 * CADASTRO DE DISCIPLINAS VINCULADAS A GRUPOS DE ELETIVAS
	 */
	@Override
	public List<Ly_grupo_assoc_disciplina> listar(String codigoDisciplina, String nomeDisciplina,
			String grupo) {
		
		// Filters on the exact discipline code, on a substring of the discipline name and on the
		// exact group. Example: nomeDisciplina "CALC" is bound as "%CALC%". Here the name is
		// aliased nome_disciplina, unlike the other listar, which uses nome.
		String sql = 
				"SELECT g.*, d.nome as nome_disciplina FROM LY_GRUPO_ASSOC_DISCIPLINA g join LY_DISCIPLINA d on g.DISCIPLINA=d.DISCIPLINA where 1=1 ";
	
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(codigoDisciplina)) {
			sql += "and g.DISCIPLINA = :codigoDisciplina ";
			param.put("codigoDisciplina", codigoDisciplina);
		}
		
		if (!Validacoes.ehNullOuVazio(nomeDisciplina)) {
			sql += "and d.nome LIKE :nomeDisciplina ";
			param.put("nomeDisciplina", "%" + nomeDisciplina + "%");
		}		
		
		if (!Validacoes.ehNullOuVazio(grupo)) {
			sql += "and g.GRUPO = :grupo ";
			param.put("grupo", grupo);
		}
			
		
		sql += "ORDER BY g.DISCIPLINA";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_assoc_disciplina.class);
	}
}
