/*
 * Lists institution types ordered by code. The operation hook accepts every insert, update and
 * removal without extra rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoInstituicaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_instituicao.
 */
@Service("servicoTipoInstituicaoDAO")
public class ServicoTipoInstituicaoDAOImpl extends ServicoTipoInstituicaoDAOBase implements ServicoTipoInstituicaoDAO
{
	/**
	 * Empty body: no operation-specific rule applies to this table.
	 */
	@Override
	protected void validarOperacao (Ly_tipo_instituicao entidadeVelha, Ly_tipo_instituicao entidadeNova,
			OperacaoDAO operacao)
	{

	}

	@Override
	public List<Ly_tipo_instituicao> listar ()
	{
		// Sorting by TIPO_INST gives code order, and every column is mapped onto
		// Ly_tipo_instituicao.
		String sql = new String("SELECT * from LY_TIPO_INSTITUICAO order by TIPO_INST ");
		
		return this.getRepositorio().buscarSQLDTO(sql, Ly_tipo_instituicao.class);
	}
}
