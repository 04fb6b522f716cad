/*
 * Service for rows that pair a discipline with a docente number (Ly_habilit_disciplina).
 * validarOperacao requires both keys on insert and update. It blocks a removal while that docente
 * still has class slots in an open turma of the same discipline. listar and listarDocente read the
 * rows joined with names and ordered by discipline.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHabilitDisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;

@Service("servicoHabilitDisciplinaDAO")
public class ServicoHabilitDisciplinaDAOImpl extends ServicoHabilitDisciplinaDAOBase implements ServicoHabilitDisciplinaDAO {
	
	@Autowired 
	private ServicoFlexFields servicoFlexFields;
	
	@SuppressWarnings("boxing")
	@Override
	protected void validarOperacao(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			// Discipline and docente are both checked as required fields, using the labels given
			// for each.
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			
			Validacoes.validarCampoObrigatorio(entidadeNova.getNum_func(), "Docente");
		}

		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			// The removal check runs only when the old row carries both keys.
			if (!Validacoes.ehNullOuVazio(entidadeVelha.getNum_func()) && !Validacoes.ehNullOuVazio(entidadeVelha.getDisciplina())) {
				// The query looks for a class slot of this docente in a turma of the same
				// discipline whose SIT_TURMA is 'Aberta'. It joins through LY_HOR_AULA on the full
				// slot key.
				String sql = "SELECT ad.TURMA, t.DISCIPLINA"+
							" FROM LY_AULA_DOCENTE ad"+
							" join LY_HOR_AULA ha on ad.TURNO = ha.TURNO AND ad.FACULDADE = ha.FACULDADE AND ad.DIA_SEMANA = ha.DIA_SEMANA AND ad.AULA = ha.AULA AND ad.DISCIPLINA = ha.DISCIPLINA AND ad.TURMA = ha.TURMA AND ad.ANO = ha.ANO AND ad.SEMESTRE = ha.SEMESTRE"+
							" join LY_TURMA t on t.TURMA = ha.TURMA AND t.ANO = ha.ANO AND t.SEMESTRE = ha.SEMESTRE and t.DISCIPLINA = ha.DISCIPLINA"+
							" join LY_DOCENTE d on ad.NUM_FUNC = d.NUM_FUNC"+
							" where t.SIT_TURMA = 'Aberta' and t.DISCIPLINA=:disciplina and d.NUM_FUNC=:docente ";
					DataMap param = new DataMap();
					param.put("disciplina", entidadeVelha.getDisciplina());
					param.put("docente", entidadeVelha.getNum_func());

					Ly_aula_docente aulaDocente = getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_aula_docente.class);
					
					// Any match stops the removal, and the message names the turma that was found.
					if(!Validacoes.ehNullOuVazio(aulaDocente)) {
						throw new LyceumException(MensagemLyceum.getReplace("ServicoHabilitDisciplinaDAO.validarOperacao.docente.alucado.na.turma", aulaDocente.getTurma()));
					}
				}
			
		}
		
	}

	/**
	 * No pre-operation step is done for this entity.
	 */
	@Override
	protected void preOperacao(Ly_habilit_disciplina entidadeVelha, Ly_habilit_disciplina entidadeNova, OperacaoDAO operacao) {

	}
	
	/**
	 * Only guards against null; no flex field is checked here.
	 */
	private void validarFlexFields(Ly_habilit_disciplina entidade){
		if(entidade == null){
			return;
		}
	}

	@Override
	public List<Ly_habilit_disciplina> listar(String disciplina, QueryAttributes queryAttributes) {
		// The inner joins keep only rows whose docente and discipline exist. where 1=1 lets the
		// optional discipline filter be appended.
		String sql = "select hd.*,doc.NOME_COMPL as nome_compl, d.NOME as nome_disciplina from LY_HABILIT_DISCIPLINA hd join LY_DOCENTE doc"+ 
				" on hd.NUM_FUNC=doc.NUM_FUNC join LY_DISCIPLINA d on hd.DISCIPLINA=d.DISCIPLINA where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and hd.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}
		
		// The ordering is appended after any filter so the clause stays last in the query.
		sql += "ORDER BY hd.DISCIPLINA ";
		
		// queryAttributes is handed to the repository together with the query.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_habilit_disciplina.class, queryAttributes);
	}

	@Override
	public List<Ly_habilit_disciplina> listarDocente(String docente) {
		String sql = "select hd.*, d.NOME_COMPL as nome from Ly_habilit_disciplina hd join ly_disciplina d" + 
				" on hd.DISCIPLINA=d.DISCIPLINA where NUM_FUNC = :docente ORDER BY hd.DISCIPLINA";
		DataMap param = new DataMap();

		// The docente parameter is bound even when null or empty, so this listing is always
		// filtered by NUM_FUNC.
		param.put("docente", docente);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_habilit_disciplina.class);
	}

}
