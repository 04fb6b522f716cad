/*
 * Keeps a single online-enrolment history record per student and course offer.
 * limparCadastrarHistoricoInscrOnline deletes the student's records for the offer, along with
 * their discipline rows, and then inserts a fresh record stamped with the current time. No checks
 * apply on save.
 */
package techne.lyceum.nucleo.rn;

import java.util.GregorianCalendar;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistInscronlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_inscronline;
import techne.lyceum.util.Validacoes;

@Service("servicoHistInscronlineDAO")
public class ServicoHistInscronlineDAOImpl extends ServicoHistInscronlineDAOBase implements ServicoHistInscronlineDAO {

	@Override
	protected void validarOperacao(Ly_hist_inscronline entidadeVelha, Ly_hist_inscronline entidadeNova,
			OperacaoDAO operacao) {
		//sem validação até o momento		
	}
	
	@Override
	public void limparCadastrarHistoricoInscrOnline(Long ofertaCurso, String codigoAluno) {
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");
		Validacoes.validarCampoObrigatorio(codigoAluno, "Código do Aluno");
		
		// exclui o histórico de inscrição online do aluno
		String sql = " DELETE FROM ly_hist_inscronline_disc WHERE id_hist_inscronline IN "
					+ " (SELECT id_hist_inscronline FROM ly_hist_inscronline WHERE aluno = :codAluno AND oferta_de_curso = :codOfertaCurso) ";
		
		DataMap params = new DataMap();
		
		params.put("codAluno", codigoAluno);
		params.put("codOfertaCurso", ofertaCurso);
		
		// Discipline rows are deleted first because they are found through the parent ids. If the
		// parents were deleted first, this subquery could no longer reach those rows.
		getRepositorio().executaSQL(sql, params);
		
		sql = " DELETE FROM ly_hist_inscronline WHERE aluno = :codAluno AND oferta_de_curso = :codOfertaCurso ";
		
		getRepositorio().executaSQL(sql, params);
		
		sql = " INSERT INTO ly_hist_inscronline (aluno, oferta_de_curso, dt_insercao, reaproveitamento_codaluno) "
			+ " VALUES (:codAluno, :codOfertaCurso, :dtInsercao, :reaproveitamentoCodAluno) ";
		
		// One map feeds all three statements, and these two keys are used only by the insert.
		// reaproveitamento is always "N" here.
		params.put("dtInsercao", new  GregorianCalendar().getTime());
		params.put("reaproveitamentoCodAluno", "N");
		
		getRepositorio().executaSQL(sql, params);
	}
}
