/*
 * Spring service for LY_BOLSA_PESQUISA rows that lists a student's entries and copies them to
 * another student code by reading them with listarBolsasPesquisaPorAluno and reinserting each one
 * with incluir.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBolsaPesquisaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_bolsa_pesquisa;
import techne.lyceum.util.Validacoes;

@Service("ervicoBolsaPesquisaDAO")
public class ServicoBolsaPesquisaDAOImpl extends ServicoBolsaPesquisaDAOBase implements ServicoBolsaPesquisaDAO {

	@Override
	public List<Ly_bolsa_pesquisa> listarBolsasPesquisaPorAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");	
		
		String sqlBuscaBolsasPesq =
				" SELECT *" + 
				" FROM LY_BOLSA_PESQUISA" +
				" WHERE ALUNO = :codAluno " ;
		Map<String, Object> paramsBuscaBolsasPesq = new HashMap<String, Object>();
		paramsBuscaBolsasPesq.put("codAluno", codAluno);
			
		return getRepositorio().buscarSQLDTO(sqlBuscaBolsasPesq, paramsBuscaBolsasPesq, Ly_bolsa_pesquisa.class);	
	}

	/**
	 * Left empty, so this override adds no checks and rejects no insert, update or removal.
	 */
	@Override
	protected void validarOperacao(Ly_bolsa_pesquisa entidadeVelha, Ly_bolsa_pesquisa entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public void copiaBolsasPesquisaAlunoAnteriorParaNovoAluno(String codAlunoAntigo, String codAlunoNovo) {
		
		List<Ly_bolsa_pesquisa> listaBolsasPesqAnteriores = listarBolsasPesquisaPorAluno(codAlunoAntigo);
		for (Ly_bolsa_pesquisa bolsaPesqAnterior : listaBolsasPesqAnteriores){
			Ly_bolsa_pesquisa bolsaPesqNova = new Ly_bolsa_pesquisa();
			// Every column of the source row is copied, including any key columns, and only ALUNO
			// is replaced.
			bolsaPesqNova.putAll(bolsaPesqAnterior);
			bolsaPesqNova.setAluno(codAlunoNovo);
			incluir(bolsaPesqNova);
		}
	}
}
