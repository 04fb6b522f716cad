/*
 * Reads LY_PAPEL_PESSOA through raw SQL: listar returns every role, listarSemPaiMae returns them
 * without three role codes, and obter returns one role by its code. The validation, pre-operation
 * and post-operation hooks are empty, so writes through the inherited DAO methods pass unchecked.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPapelPessoaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;

/**
 * Implementação da interface para o serviço de Ly_papel_pessoa.
 */
@Service("servicoPapelPessoaDAO")
public class ServicoPapelPessoaDAOImpl extends ServicoPapelPessoaDAOBase implements ServicoPapelPessoaDAO {

	/** {@inheritDoc} */
	@Override
	public List<Ly_papel_pessoa> listar() {
		String sql = "SELECT * FROM LY_PAPEL_PESSOA order by papel ";
		return getRepositorio().buscarSQLDTO(sql, Ly_papel_pessoa.class);
	}

	/** {@inheritDoc} */
	@Override
	public List<Ly_papel_pessoa> listarSemPaiMae() {
		// Excludes the three literal role codes, one of them given with a Unicode escape, and
		// keeps the same ordering by papel as listar.
		String sql = "SELECT * FROM LY_PAPEL_PESSOA where papel <> 'PAI' and papel <> 'M\u00c3E' and papel <> 'MAE' order by papel ";
		return getRepositorio().buscarSQLDTO(sql, Ly_papel_pessoa.class);
	}
	
	/** {@inheritDoc} */
	@Override
	public Ly_papel_pessoa obter(String papel) {
		DataMap params = new DataMap();
		params.put("papel", papel);
		String sql = "SELECT * FROM LY_PAPEL_PESSOA where PAPEL = :papel ";
		// Maps the single matching row to Ly_papel_pessoa; PAPEL is the filter, so at most the
		// rows sharing that code are candidates.
		return (Ly_papel_pessoa) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_papel_pessoa.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void validarOperacao(Ly_papel_pessoa entidadeVelha, Ly_papel_pessoa entidadeNova, OperacaoDAO operacao) {


	}

	/** {@inheritDoc} */
	@Override
	protected void preOperacao(Ly_papel_pessoa entidadeVelha, Ly_papel_pessoa entidadeNova, OperacaoDAO operacao) {

	}

	/** {@inheritDoc} */
	@Override
	protected void posOperacao(Ly_papel_pessoa entidadeVelha, Ly_papel_pessoa entidadeNova, OperacaoDAO operacao) {

	}
}
