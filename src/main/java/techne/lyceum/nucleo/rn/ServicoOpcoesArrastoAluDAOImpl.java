/*
 * DAO for LY_OPCOES_ARRASTO_ALU, which links arrasto options to student groups. It offers
 * native-SQL listings whose filters are all optional: a blank filter is simply left out of the
 * query.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesArrastoAluDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_alu;

@Service( "servicoOpcoesArrastoAluDAO" )
public class ServicoOpcoesArrastoAluDAOImpl extends ServicoOpcoesArrastoAluDAOBase implements ServicoOpcoesArrastoAluDAO{

	/**
	 * Empty override: this class adds no validation for any operation.
	 */
	@Override
	protected void validarOperacao( final Ly_opcoes_arrasto_alu entidadeVelha, final Ly_opcoes_arrasto_alu entidadeNova, final OperacaoDAO operacao ){	}

	/**
	 * Lista de conjunto dos alunos por opção de arrasto.
	 * @param opcao
	 * @return
	 */
	@Override
	public List<Ly_opcoes_arrasto_alu> listarConjuntoAlunos( final String opcao )
	{
		// The inner joins keep only links whose group exists in LY_DEF_CONJ_ALUNO and whose option
		// exists in LY_OPCOES_ARRASTO. The group description comes back as NOME_GRUPO. A blank
		// opcao lists the links of every option, ordered by group.
		String sql = "  select A.*,GA.DESCRICAO as NOME_GRUPO from LY_OPCOES_ARRASTO_ALU A "
				+ "INNER JOIN LY_DEF_CONJ_ALUNO GA ON GA.CONJ_ALUNO = A.GRUPO "
				+ "INNER JOIN LY_OPCOES_ARRASTO OA ON OA.OPCAO_ARRASTO = A.OPCAO_ARRASTO "
				+ " WHERE 1=1 ";

		final DataMap params = new DataMap();

		if( !Validacoes.ehNullOuVazio( opcao ) )
		{
			sql += " AND A.OPCAO_ARRASTO = :opcao" ;
			params.put( "opcao", opcao );
		}

		sql+= " ORDER BY A.GRUPO ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_arrasto_alu.class);
	}

	/**
	 * Lista de conjunto dos alunos
	 * @param codConj
	 * @param nomeConj
	 * @return
	 */
	@Override
	public List<DataMap> buscaConjuntoAlunos( final String codConj, final String nomeConj )
	{
		// Returns CONJ_ALUNO and DESCRICAO for each group. The code matches exactly and the name
		// as a substring, so blank arguments list every group.
		String sql = " select CONJ_ALUNO, DESCRICAO from LY_DEF_CONJ_ALUNO WHERE 1=1 ";

		final DataMap params = new DataMap();

		if( !Validacoes.ehNullOuVazio( codConj ) )
		{
			sql += " AND CONJ_ALUNO = :codConj ";
			params.put( "codConj", codConj);
		}
		if( !Validacoes.ehNullOuVazio( nomeConj ) )
		{
			sql += " AND DESCRICAO like :nomeConj ";
			params.put( "nomeConj", "%" + nomeConj + "%" );
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

}
