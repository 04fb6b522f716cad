/*
 * Guards and follows up changes to Ly_intercambio records, and reads them back by student and term
 * or by student alone. On insert or update, validarOperacao rejects a record when ly_trancamento
 * already has a row for the same student, year and period, or when the start date is after the end
 * date. After an insert flagged CANCELAR = S, posOperacao sets every "Matriculado" enrolment of
 * that student, year and period to "Cancelado" through the injected matricula service. All queries
 * run through the repository inherited from the base DAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoIntercambioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_intercambio;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_trancamento;

@Service ( "servicoIntercambioDAO" )
public class ServicoIntercambioDAOImpl extends ServicoIntercambioDAOBase implements ServicoIntercambioDAO {

	@Autowired
	private ServicoMatriculaDAO servicoMatriculaDAO;
	
	@Override
	protected void validarOperacao(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao) {
		// Only insert and update are checked, so removals pass with no validation.
		if (OperacaoDAO.ALTERACAO.equals(operacao) || OperacaoDAO.INSERCAO.equals(operacao)) {
			String sql = " select 1 from ly_trancamento where aluno = :aluno and ano_tranc = :ano and sem_tranc = :periodo ";
			Map<String , Object> param = new HashMap<>();
			param.put("aluno", entidadeNova.getAluno());
			param.put("ano", entidadeNova.getAno());
			param.put("periodo", entidadeNova.getPeriodo());
			// The select only tests whether a row exists; the list contents are never read, and
			// any non-empty result blocks the operation.
			List<Ly_trancamento> trancamento = this.getRepositorio().buscarSQLDTO(sql, param, Ly_trancamento.class);
			if (! Validacoes.ehNullOuVazio(trancamento)) {
				throw new LyceumException(Mensagem.get("ServicoIntercambioDAO.aluno.ja.trancado.periodo"));
			}
			// The check runs only when both dates are set, and equal dates pass because after() is
			// false for the same instant.
			if (entidadeNova.getData() != null && entidadeNova.getData_final() != null && entidadeNova.getData().after(entidadeNova.getData_final())) {
				throw new LyceumException("Data Inicial tem que ser menor ou igual a Data Final.");
			}
		}
	}

	@Override
	protected void posOperacao(Ly_intercambio entidadeVelha, Ly_intercambio entidadeNova, OperacaoDAO operacao) {
		// The flag is read through the generic get accessor; the null check protects getString,
		// and any value other than S (case ignored) skips cancellation.
		if (OperacaoDAO.INSERCAO.equals(operacao) && entidadeNova.get("CANCELAR") != null && entidadeNova.getString("CANCELAR").equalsIgnoreCase("S")) {
			List<Ly_matricula> matriculas = servicoMatriculaDAO.listar(entidadeNova.getAluno(), entidadeNova.getAno(), entidadeNova.getPeriodo(), "Matriculado");
			if (matriculas != null && ! matriculas.isEmpty()) {
				for (Ly_matricula matricula: matriculas) {
					matricula.setSit_matricula("Cancelado");
					// Each enrolment is passed as both the old and the new entity, so the
					// matricula service receives the same object on both sides of the change.
					this.servicoMatriculaDAO.alterar(matricula, matricula);
				}
			}
		}
	}

	@Override
	public Ly_intercambio listar(String aluno, Short ano, Byte periodo) {
		// All three keys are required, and the lookup returns a single Ly_intercambio for that
		// student, year and period.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sql = " select * from ly_intercambio where aluno = :aluno and ano = :ano and periodo = :periodo ";
		Map<String , Object> param = new HashMap<>();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);
		return (Ly_intercambio) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_intercambio.class); 
	}
	
	@Override
	public List<Ly_intercambio> listar(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		// The left join keeps exchanges with no LY_INSTITUICAO match and adds NOME_COMP when an
		// institution is found.
		String sql = " select i.*, f.NOME_COMP from ly_intercambio i" + 
					 " left join LY_INSTITUICAO f on i.OUTRA_FACULDADE = f.OUTRA_FACULDADE " +
					 " where aluno = :aluno ";
		Map<String , Object> param = new HashMap<>();
		param.put("aluno", aluno);
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_intercambio.class);
	}
}
