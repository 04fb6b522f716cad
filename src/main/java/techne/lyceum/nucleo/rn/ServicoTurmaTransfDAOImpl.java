/*
 * Checks LY_TURMA_TRANSF for a transfer record matching student, discipline, destination turma,
 * year, period and date, on top of the generic DAO inherited from ServicoTurmaTransfDAOBase.
 * existeTurmaTransf validates its inputs first, then runs a SELECT 1 query through the base
 * repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaTransfDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma_transf;
import techne.lyceum.util.Validacoes;

@Service("servicoTurmaTransfDAO")
public class ServicoTurmaTransfDAOImpl extends ServicoTurmaTransfDAOBase implements ServicoTurmaTransfDAO {
	
	@Override
	public Boolean existeTurmaTransf(String codAluno, String codDisciplina, String turmaDestino, Short ano, Byte periodo, Date data) {
		// All six required-field checks write into this one lex before lancarLyceumException
		// receives it, so missing fields are gathered together before the query runs.
		LyceumException lex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turmaDestino, "Código da Turma de Destino", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.validarCampoObrigatorio(data, "Data", lex);
		
		Validacoes.lancarLyceumException(lex);
		
		String sql = " SELECT 1 "
				+ " FROM LY_TURMA_TRANSF "
				+ " WHERE ALUNO = :codAluno "
				+ "   AND DISCIPLINA = :codDisciplina "
				+ "   AND TURMA_DESTINO = :turmaDestino "
				+ "   AND ANO = :ano "
				+ "   AND PERIODO = :periodo "
				+ "   AND DATA = :data ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("turmaDestino", turmaDestino);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("data", data);
		
		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * This override adds no checks of its own for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_turma_transf entidadeVelha, Ly_turma_transf entidadeNova, OperacaoDAO operacao) {
	}
	
}
