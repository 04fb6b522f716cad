/*
 * Lists encargo types with a combined code-and-description column. It also guards the entity:
 * changes and removals of the multa, juros and correcao encargos are refused with a
 * LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTipoEncargosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_encargos;
import techne.lyceum.util.Validacoes;

@Service("servicoTipoEncargosDAO")
public class ServicoTipoEncargosDAOImpl extends ServicoTipoEncargosDAOBase implements ServicoTipoEncargosDAO {
	/**
	 * Return the Ly_tipo_encargos
	 * @return List
	 * */
	@Override
	public List<Ly_tipo_encargos> listar(){
		
		// descricaoEncargo is built with +, so "MULTA" and "Multa por atraso" give "MULTA - Multa
		// por atraso".
		String sql = "select *, TIPO_ENCARGO+' - '+DESCRICAO as descricaoEncargo from Ly_tipo_encargos ";
				
				
		sql+= " ORDER BY TIPO_ENCARGO ";
		
		return getRepositorio().buscarSQLDTO( sql, Ly_tipo_encargos.class );
		
	}

	@Override
	protected void validarOperacao(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao) {
		// Os encargos de multa, juros e correção não podem ser removidos nem alterados
		if ((operacao.equals(OperacaoDAO.REMOCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
			&& !Validacoes.ehNullOuVazio(entidadeVelha.getTipo_encargo()))
		{
			// The old entity's code is compared ignoring case, so "MULTA" and "Juros" are
			// protected too. Inserts never reach this check, and entidadeVelha must be non-null
			// for alterations and removals.
			if (entidadeVelha.getTipo_encargo().equalsIgnoreCase("multa") || 
					entidadeVelha.getTipo_encargo().equalsIgnoreCase("juros") || 
					entidadeVelha.getTipo_encargo().equalsIgnoreCase("correcao")) {
				throw new LyceumException(MensagemLyceum.get("ServicoTipoEncargosImpl.validarOperacao.remocao.alteracao.nao.permitida"));
			}
		}
	}
	
	
}
