/*
 * Validates and reads publication records linked to a person. validarOperacao requires both person
 * and publication on insertion or update, and the two queries list a person's records or fetch a
 * single one.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoPessoaPublicacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoaPublicacaoDAO")
public class ServicoPessoaPublicacaoDAOImpl extends ServicoPessoaPublicacaoDAOBase implements ServicoPessoaPublicacaoDAO {

	@Override
	protected void validarOperacao(Ly_pessoa_publicacao entidadeVelha,Ly_pessoa_publicacao entidadeNova, OperacaoDAO operacao) {
		
	
		// Only insertions and updates are checked; person is tested before publication, so a
		// record missing both reports the person.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) ){
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getPessoa()))
				throw new LyceumException("Informar a pessoa");
	
			if (Validacoes.ehNullOuVazio(entidadeNova.getPublicacao()))
				throw new LyceumException("Informar a publicacao");
		}
	
	}
	
	/**
	 * Lista as publicações da pessoa.
	 */
	@Override
	public List<Ly_pessoa_publicacao> listarPublicacoesPessoa(Long idPessoa) {
		
		
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
		
		// Selects every column of each record for the person, giving an empty or longer list.
		String sql = " SELECT *  FROM LY_PESSOA_PUBLICACAO  WHERE PESSOA = :idPessoa ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idPessoa", idPessoa);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_pessoa_publicacao.class);
	}
		
	@Override
	public Ly_pessoa_publicacao obterPublicacaoPessoa(Long idPessoa) {
		
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
	
		// Only PESSOA and PUBLICACAO are selected, so no other field of the returned entity is
		// read by this query.
		String sql = "SELECT PESSOA, PUBLICACAO FROM LY_PESSOA_PUBLICACAO WHERE PESSOA = :idPessoa ";

	Map<String, Object> params = new HashMap<String, Object>();
	params.put("idPessoa", idPessoa);

	return (Ly_pessoa_publicacao) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_pessoa_publicacao.class);

	}

}
