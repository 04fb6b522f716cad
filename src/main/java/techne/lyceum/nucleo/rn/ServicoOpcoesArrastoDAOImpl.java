/*
 * Checks drag option records before they are saved and searches them with optional filters. The
 * base class calls validarOperacao with the old entity, the new entity and the operation. On
 * insert and update it checks the student query SQL through testaQuery, then checks that each date
 * range and value range is in order. It stops at the first failed check by throwing
 * LyceumException. listarDadosGeraisArrastoBoleto adds a SQL condition and its named parameter
 * together for each filter given, then runs the query through the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesArrastoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;
import techne.lyceum.util.TestaQueryImpl;

@Service("servicoOpcoesArrastoDAO")
public class ServicoOpcoesArrastoDAOImpl extends ServicoOpcoesArrastoDAOBase implements ServicoOpcoesArrastoDAO {
	
	/**
	 * Spring injects this validator; it is used only to check the SQL in query_alunos.
	 */
	@Autowired TestaQueryImpl testaQuery;

	@Override
	protected void validarOperacao(Ly_opcoes_arrasto entidadeVelha, Ly_opcoes_arrasto entidadeNova, OperacaoDAO operacao) {
		// Any other operation skips every check below.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			if(!Validacoes.ehNullOuVazio(entidadeNova.getQuery_alunos())) {
				List<String> colunas = new ArrayList<>();
				// A non-empty return value is an error message, and it is rethrown as the
				// rejection reason.
				String validaComando = testaQuery.validarSqlCommand(entidadeNova.getQuery_alunos(), colunas);
				if (!Validacoes.ehNullOuVazio(validaComando))
					throw new LyceumException(validaComando);
			}
			// Each pair is compared only when both ends are set, and equal values pass; a range
			// with one open end is accepted.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDtinicio()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtfim())) {
				if(entidadeNova.getDtinicio().compareTo(entidadeNova.getDtfim()) > 0)
					throw new LyceumException("A data inicial do período de arrasto deve ser menor ou igual a data final.");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAr_inicio_venc()) && !Validacoes.ehNullOuVazio(entidadeNova.getAr_fim_venc())) {
				if(entidadeNova.getAr_inicio_venc().compareTo(entidadeNova.getAr_fim_venc()) > 0)
					throw new LyceumException("A data inicial da data de vencimento deve ser menor ou igual a data final.");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_limite_arrasto()) && !Validacoes.ehNullOuVazio(entidadeNova.getAr_fim_venc())) {
				// This comparison is strict, unlike the others: a limit on the same day as the
				// last due date gives 0, so it is rejected.
				if(entidadeNova.getDt_limite_arrasto().compareTo(entidadeNova.getAr_fim_venc()) <= 0)
					throw new LyceumException("A data de limite de arrasto deve ser superior à data máxima de vencimento!");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAr_valor_minimo()) && !Validacoes.ehNullOuVazio(entidadeNova.getAr_valor_maximo())) {
				if(entidadeNova.getAr_valor_minimo().compareTo(entidadeNova.getAr_valor_maximo()) > 0)
					throw new LyceumException(" O valor máximo não pode ser menor que o valor mínimo.");
			}
		}
	}
	@Override
	public List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(String faculdade, String opcao, String curso) {

		// WHERE 1 = 1 lets every optional filter below start with AND.
		String sql = " SELECT * FROM LY_OPCOES_ARRASTO o WHERE 1 = 1 ";

		DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(faculdade)) {
            // A record matches when the given faculty is one of the units linked to that option in
            // LY_OPCOES_ARRASTO_UNID; the curso filter works the same way through
            // LY_OPCOES_ARRASTO_CURSO.
            sql += " AND :faculdade IN(SELECT FACULDADE FROM LY_OPCOES_ARRASTO_UNID WHERE OPCAO_ARRASTO = o.OPCAO_ARRASTO) ";
            params.put("faculdade", faculdade);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND :curso IN(SELECT CURSO FROM LY_OPCOES_ARRASTO_CURSO WHERE OPCAO_ARRASTO = o.OPCAO_ARRASTO) ";
            params.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(opcao)) {
            sql += " AND OPCAO_ARRASTO like :opcao ";
            // The value is wrapped in % for a substring match, so opcao "3" becomes "%3%" and
            // matches any option containing 3.
            params.put("opcao", '%' + opcao + '%');
        }

        sql += " ORDER BY OPCAO_ARRASTO DESC ";

        return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_arrasto.class);
	}

}
