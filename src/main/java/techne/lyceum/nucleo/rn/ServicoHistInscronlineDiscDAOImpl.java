/*
 * Replaces one discipline in a student's online-enrolment history for a course offer. The
 * discipline row is deleted from every history record for that student and offer, then inserted
 * again for each of them. No checks apply on save.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistInscronlineDiscDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_inscronline_disc;
import techne.lyceum.util.Validacoes;

@Service("servicoHistInscronlineDiscDAO")
public class ServicoHistInscronlineDiscDAOImpl extends ServicoHistInscronlineDiscDAOBase implements ServicoHistInscronlineDiscDAO {

	@Override
	protected void validarOperacao(Ly_hist_inscronline_disc entidadeVelha, Ly_hist_inscronline_disc entidadeNova,
			OperacaoDAO operacao) {
		//nenhuma validação, a principio
	}

	
	@Override
	public void limparCadastrarHistoricoInscrOnlineDisciplina(Long ofertaCurso, String codigoAluno, String codigoDisciplina) {
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");
		Validacoes.validarCampoObrigatorio(codigoAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codigoDisciplina, "Código da Disciplina");
		
		// exclui a disciplina do histórico de inscrição online do aluno
		String sql = " DELETE FROM ly_hist_inscronline_disc WHERE id_hist_inscronline IN "
					+ " (SELECT id_hist_inscronline FROM ly_hist_inscronline WHERE aluno = :codAluno AND oferta_de_curso = :codOfertaCurso) "
					+ " AND disciplina = :disciplina ";
		
		DataMap params = new DataMap();
		
		params.put("codAluno", codigoAluno);
		params.put("codOfertaCurso", ofertaCurso);
		params.put("disciplina", codigoDisciplina);
				
		// Deleting first keeps repeated calls from adding duplicate rows.
		getRepositorio().executaSQL(sql, params);
		
		// The INSERT has no column list, so the values are written by position: history id, then
		// discipline. One row is added per matching parent: two history records give two rows, and
		// none gives none.
		sql = " INSERT INTO ly_hist_inscronline_disc "
			+ " SELECT id_hist_inscronline, :disciplina FROM ly_hist_inscronline WHERE aluno = :codAluno AND oferta_de_curso = :codOfertaCurso ";
		
		getRepositorio().executaSQL(sql, params);
	}
	
}
