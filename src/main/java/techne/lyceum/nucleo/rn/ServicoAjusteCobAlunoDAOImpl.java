/*
 * Spring service for LY_AJUSTE_COB_ALUNO rows. It lists them joined with the student's NOME_COMPL,
 * optionally for one chave. Before an insert or update that names a student, it loads the parent
 * LY_AJUSTE_COBRANCA row through the injected ServicoAjusteCobrancaDAO and requires the student's
 * course to belong to that row's unidade_ens.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAjusteCobAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_aluno;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cobranca;
import techne.lyceum.util.Validacoes;

@Service("servicoAjusteCobAlunoDAO")
public class ServicoAjusteCobAlunoDAOImpl extends ServicoAjusteCobAlunoDAOBase implements ServicoAjusteCobAlunoDAO {

	/**
	 * Used only by validarOperacao, to load the parent adjustment row by the new row's chave.
	 */
	@Autowired
	private ServicoAjusteCobrancaDAO servicoAjusteCobrancaDAO;
	
	@Override
	public List<Ly_ajuste_cob_aluno> listar(String chave) {

		// The "where 1=1" lets each optional filter be appended with a leading "and", without
		// tracking whether it is the first condition.
		String sql = "SELECT aj.*,a.NOME_COMPL \n"
				+ "FROM LY_AJUSTE_COB_ALUNO aj \n"
				+ "join LY_ALUNO a on aj.ALUNO=a.ALUNO \n"
				+ "where 1=1 ";
		
		DataMap param = new DataMap();
		
		// A null or empty chave adds no filter, so rows of every chave come back, ordered by
		// student.
		if (!Validacoes.ehNullOuVazio(chave)) {
			sql += "and aj.CHAVE = :chave ";
			param.put("chave", chave);			
		}
		
		sql += "\n ORDER BY aj.ALUNO ";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_ajuste_cob_aluno.class);
	}
	
	
	@Override
	protected void validarOperacao(Ly_ajuste_cob_aluno entidadeVelha, Ly_ajuste_cob_aluno entidadeNova, OperacaoDAO operacao) {
		
		// Deletes, and rows with no aluno, skip the unit check entirely.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) 
				&& !Validacoes.ehNullOuVazio(entidadeNova.getAluno())) {
			
			// A null chave throws NullPointerException at toString here, before obter's
			// required-field check runs.
			Ly_ajuste_cobranca obterAjusteCobranca = servicoAjusteCobrancaDAO.obter(entidadeNova.getChave().toString());
			
			// If no parent row comes back, or it has no unidade_ens, the student is accepted
			// without a unit check.
			if (!Validacoes.ehNullOuVazio(obterAjusteCobranca) 
					&& !Validacoes.ehNullOuVazio(obterAjusteCobranca.getUnidade_ens())) {
				
				String sql = "SELECT a.ALUNO FROM LY_ALUNO a \n"
						+ "join LY_CURSO c on a.CURSO=c.CURSO \n"
						+ "where a.ALUNO = :aluno and c.FACULDADE = :unidEnsino ";
				
				DataMap param = new DataMap();
				param.put("aluno", entidadeNova.getAluno());
				param.put("unidEnsino", obterAjusteCobranca.getUnidade_ens());
				
				// The student passes only when their course's FACULDADE equals the parent's
				// unidade_ens.
				if (!getRepositorio().existeRegistroSql(sql,param)) {
					throw new LyceumException(MensagemLyceum.get("ServicoAjusteCobAlunoDAO.validarOperacao.aluno.nao.pertence.unidade"));
				}
			}
		}
	}

}
