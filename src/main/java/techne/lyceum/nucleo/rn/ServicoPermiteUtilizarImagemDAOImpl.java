/*
 * Checks and lists a person's image-use permission periods, each with a start date and an optional
 * end date. validarOperacao overrides the base DAO hook: an insertion may not open a second period
 * without an end date, and neither insertions nor updates may end before they start. listar reads
 * one person's rows or all rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoPermiteUtilizarImagemDAOBase;
import techne.lyceum.nucleo.tabela.Ly_permite_utilizar_imagem;

@Service("servicoPermiteUtilizarImagemDAO")
public class ServicoPermiteUtilizarImagemDAOImpl extends ServicoPermiteUtilizarImagemDAOBase
	implements ServicoPermiteUtilizarImagemDAO {

	@Override
	protected void validarOperacao(Ly_permite_utilizar_imagem entidadeVelha, Ly_permite_utilizar_imagem entidadeNova,
			OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.INSERCAO)) {
	
			// Finds another open row (dt_fim null) of the same person; a row with the same dt_ini
			// as the new entity is ignored, so only an open period with a different start blocks
			// the insertion.
			String sql =  " select 1 from ly_permite_utilizar_imagem where pessoa = :codPessoa and dt_ini <> :dtIni and dt_fim is null ";
			Map<String, Object> params = new HashMap<>();
			params.put("codPessoa", entidadeNova.getPessoa());
			params.put("dtIni", entidadeNova.getDt_ini());
			Integer existe = (Integer) getRepositorio().buscaPrimeiroCampoSql(sql, params);
	        
			if(existe != null)
					throw new LyceumException("Existe data em aberto.");
			}
		
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
	
			// Só compara as datas quando as duas estão preenchidas
			if(Validacoes.ehNullOuVazio(entidadeNova.getDt_ini()) || Validacoes.ehNullOuVazio(entidadeNova.getDt_fim())){
			}else{
				// Equal dates pass because only a positive compareTo throws; a start of 10/03 with
				// an end of 05/03 compares positive and is rejected.
				if(entidadeNova.getDt_ini().compareTo(entidadeNova.getDt_fim()) > 0)
					throw new LyceumException("A data final não pode ser menor que a data inicial.");
			}
		}
	}

	@Override
	public List<Ly_permite_utilizar_imagem> listar(Long codPessoa) {
		
		// A null codPessoa makes the first condition true for every row, so all persons' rows are
		// returned; otherwise only that person's.
		String sql =  " select * from Ly_permite_utilizar_imagem where :codPessoa is null or pessoa = :codPessoa ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);
		
		List<Ly_permite_utilizar_imagem> lista = getRepositorio().buscarSQLDTO(sql, params, Ly_permite_utilizar_imagem.class);		
		
		return lista;
	}

}
