/*
 * Spring DAO for LY_OPCOES_ACORDO_UNID rows. It adds an insert-time guard and a filtered listing
 * that carries the faculty name. Both methods run native SQL through the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesAcordoUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo_unid;

@Service( "servicoOpcoesAcordoUnidDAO" )
public class ServicoOpcoesAcordoUnidDAOImpl extends ServicoOpcoesAcordoUnidDAOBase implements ServicoOpcoesAcordoUnidDAO
{

	/**
	 * Only inserts are checked. An insert is refused when its faculty already has a unit-level row
	 * and no course-level row; the course rows are queried only if unit rows exist. Example:
	 * faculty F has one LY_OPCOES_ACORDO_UNID row and no LY_OPCOES_ACORDO_CURSO row, so a new unit
	 * insert for F throws. Once F has any course row, the same insert passes. Updates and deletes
	 * are not checked here.
	 */
	@Override
	protected void validarOperacao( final Ly_opcoes_acordo_unid entidadeVelha, final Ly_opcoes_acordo_unid entidadeNova, final OperacaoDAO operacao )
	{
		if( operacao.equals( OperacaoDAO.INSERCAO ) )
		{
			final String sql2 = "select * from LY_OPCOES_ACORDO_UNID where FACULDADE = :faculdade";
			DataMap param2 = new DataMap();
			param2.put( "faculdade", entidadeNova.getFaculdade() );
			List<Ly_opcoes_acordo_unid> opcoesAcordoUnid = this.getRepositorio().buscarSQLDTO( sql2, param2, Ly_opcoes_acordo_unid.class );

			if( !Validacoes.ehNullOuVazio( opcoesAcordoUnid ) )
			{
				final String sql = "select * from LY_OPCOES_ACORDO_CURSO where FACULDADE = :faculdade";
				DataMap param = new DataMap();
				param.put( "faculdade", entidadeNova.getFaculdade() );
				List<Ly_opcoes_acordo_curso> opcoesAcordoCurso = this.getRepositorio().buscarSQLDTO( sql, param, Ly_opcoes_acordo_curso.class );

				if( Validacoes.ehNullOuVazio( opcoesAcordoCurso ) )
				{
					throw new LyceumException( MensagemLyceum.get( "ServicoOpcoesAcordoUnidDAO.validarOperacao.acordo.existente" ) );
				}
			}
		}
	}

	/**
	 * Each non-blank filter appends an and-clause after where 1=1 and binds its parameter, so with
	 * all three blank every unit row comes back. opcao and faculdade match exactly, while
	 * nomeFaculdade matches as a substring; for example, Eng is bound as %Eng%. The inner join
	 * drops rows whose faculty is absent from LY_FACULDADE, and results are sorted by faculty
	 * code.
	 */
	@Override
	public List<Ly_opcoes_acordo_unid> listar( final String opcao, final String faculdade, final String nomeFaculdade )
	{
		String sql = "select oau.*,f.NOME_COMP as nomeFaculdade \n" +
		                           "from LY_OPCOES_ACORDO_UNID oau\n"+
		                           " join LY_FACULDADE f on oau.FACULDADE=f.FACULDADE \n"+
		                           	"where 1=1 ";
		 DataMap param = new DataMap();

		if( !Validacoes.ehNullOuVazio( opcao ) )
		{
			sql += "and oau.OPCAO_ACORDO = :opcao ";
			param.put( "opcao", opcao );
		}
		if( !Validacoes.ehNullOuVazio( faculdade ) )
		{
			sql += "and oau.FACULDADE = :faculdade ";
			 param.put( "faculdade", faculdade );
		}
		if(!Validacoes.ehNullOuVazio(nomeFaculdade)) 
		{
			sql += "and f.NOME_COMP like :nomeFaculdade ";
		     param.put( "nomeFaculdade", "%" + nomeFaculdade + "%" );
		}

		sql += "\nORDER BY F.FACULDADE";

		return this.getRepositorio().buscarSQLDTO( sql, param, Ly_opcoes_acordo_unid.class );
	}
}
