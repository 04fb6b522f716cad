/*
 * Spring DAO bean for LY_HISTORICO_DOCENTE rows, which tie a docente's num_func to a student's
 * discipline history by ordem, ano and periodo. On insertion, validarOperacao throws a
 * LyceumException when the new entity's num_func has no row in ly_docente. The two list methods
 * check their required arguments with Validacoes, then run native SQL with named parameters and
 * map the rows onto Ly_historico_docente.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHistoricoDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.util.Validacoes;

/**
 * @see ServicoHistoricoDocenteDAO
 */
@Service("servicoHistoricoDocenteDAO")
public class ServicoHistoricoDocenteDAOImpl extends ServicoHistoricoDocenteDAOBase implements
		ServicoHistoricoDocenteDAO {

	/**
	 * Realiza a Validacao na entidade
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarOperacao(Ly_historico_docente entidadeVelha, Ly_historico_docente entidadeNova, OperacaoDAO operacao) {
		// Validacao Inserir: o docente deve estar cadastrado
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			
			// Only whether a row exists matters here; the selected constant is mapped onto
			// Ly_historico_docente just so the size of the list can be tested.
			String sql =	" select 1 from ly_docente "+ 
							" where num_func = :docente ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("docente", entidadeNova.getNum_func());
			List<Ly_historico_docente> lista = getRepositorio().buscarSQLDTO(sql, params, Ly_historico_docente.class);
			

			// A null result is treated the same as an empty one, so either way the docente counts
			// as not registered.
			if(lista == null || lista.isEmpty()) {
				throw new LyceumException(MensagemLyceum.get("ServicoHistoricoDocenteDAO.cadastro.historicodocente.docente.nao.cadastrado"));	
			}
		}
	}
	
	@Override
	public List<Ly_historico_docente> listarHistoricoDocente(String aluno, String disciplina, String ordem, Short ano, Byte periodo){
		
		// All five keys are checked before the query is built, because each one is bound as an
		// equality in the where clause.
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// The inner joins drop any history row whose docente, aluno or disciplina has no matching
		// record. The names nomealuno, nomedocente and nomedisciplina come back beside histdoc.*,
		// sorted by the docente's full name.
		String sql =	" select histdoc.*, a.nome_compl as nomealuno, "+ 
				 		" doc.nome_compl as nomedocente, d.nome_compl as nomedisciplina "+
						" from ly_historico_docente histdoc "+
						"inner join ly_docente doc on histdoc.num_func = doc.num_func "+
						" inner join ly_aluno a on a.aluno = histdoc.aluno "+
						" inner join ly_disciplina d on d.disciplina = histdoc.disciplina "+
						" where histdoc.aluno = :aluno and "+
						" histdoc.periodo = :periodo and "+
						" histdoc.ordem = :ordem and "+
						" histdoc.ano = :ano and "+
						" histdoc.disciplina = :disciplina "+
						" order by doc.nome_compl ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("ordem", ordem);
		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("periodo", periodo);
		List<Ly_historico_docente> lista = getRepositorio().buscarSQLDTO(sql, params, Ly_historico_docente.class);
		
		return lista;
		
	}
	
	@Override
	public List<Ly_historico_docente> listar(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");

		// Filters only by aluno, so the student's rows for every ordem, disciplina, ano and
		// periodo are returned.
		String sql = " select * from Ly_historico_docente h where h.aluno = :aluno ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_historico_docente.class);
	}

}
