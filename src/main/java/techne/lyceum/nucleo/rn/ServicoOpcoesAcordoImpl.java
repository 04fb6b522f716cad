/*
 * Resolves which agreement option (OpcoesAcordo) applies to a student and loads its settings for
 * online debt agreements. Both public lookups run the same cascade. First comes the highest option
 * tied to the student's course. Failing that, the highest option tied to the course's faculty that
 * has no course entry. Failing that, the highest option linked to neither.
 * consultarOpcoesAcordoOnlineParaAluno stops once the option is loaded.
 * buscarOpcoesAcordoOnlineParaAluno also checks that the option covers the student, that the
 * person may make the agreement, and that today lies in the option's validity window. All data
 * access goes through the injected Repositorio, and ServicoPessoa and ServicoAcordo supply the
 * financial-responsible and permission data.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesAcordo")
public class ServicoOpcoesAcordoImpl implements ServicoOpcoesAcordo
{

	/**
	 * Runs every HQL and native SQL query in this class.
	 */
	private Repositorio repositorio;
	/**
	 * Supplies the financial-responsible code stored on the result of
	 * buscarOpcoesAcordoOnlineParaAluno.
	 */
	private ServicoPessoa pessoa;
	/**
	 * Decides whether the person may make an agreement for the student in the option's year and
	 * period.
	 */
	private ServicoAcordo servicoAcordo;

	@Autowired
	public void setRepositorio( Repositorio repositorio )
	{
		this.repositorio = repositorio;
	}

	@Autowired
	public void setPessoa( ServicoPessoa pessoa )
	{
		this.pessoa = pessoa;
	}

	@Autowired
	public void setServicoAcordo( ServicoAcordo servicoAcordo )
	{
		this.servicoAcordo = servicoAcordo;
	}

	/**
	 * Course-level step of the cascade. It joins the student's series course to Curso and then to
	 * OpcoesAcordoCurso on both faculty and course, and returns the highest matching option
	 * number. When no row matches, the max aggregate yields null, which tells the caller to try
	 * the next level.
	 */
	private Long opcoesDeAcordoCursoAluno( String codAluno )
	{
		StringBuilder queryOpcoesCursos = new StringBuilder( " select "
		                                                     + "   max(oac.id.opcaoAcordo) as opcaoAcordo " +
		                                                     " from " +
		                                                     "   Aluno a, " +
		                                                     "   Curso c, " +
		                                                     "   OpcoesAcordoCurso oac " +
		                                                     " where " +
		                                                     "   (a.serie.id.codCurso = c.curso) and " +
		                                                     "   ((c.depto.id.faculdade = oac.id.faculdade) and " +
		                                                     "   (c.curso = oac.id.curso)) and " +
		                                                     "   (a.codAluno = :codAluno)" );

		Map<String, Object> params = new HashMap<>();
		params.put( "codAluno", codAluno );
		return repositorio.buscarPrimeiroCampo( queryOpcoesCursos.toString(), params );
	}

	/**
	 * Faculty-level step. It matches OpcoesAcordoUnidade rows on the faculty of the student's
	 * course, but the not-exists drops any option that also has an OpcoesAcordoCurso row for that
	 * same faculty. Example: option 7 has a unit row for faculty F and a course row for (F, C1). A
	 * student in C2 of F finds nothing at course level, and option 7 is excluded here too, so the
	 * lookup falls through to the general step.
	 */
	private Long opcoesDeAcordoFaculdadeAluno( String codAluno )
	{
		StringBuilder queryOpcoesUnidade = new StringBuilder( " select "
		                                                      + "   max(oau.id.opcaoAcordo) as opcaoAcordo " +
		                                                      " from " +
		                                                      "   Aluno a,  " +
		                                                      "   Curso c, " +
		                                                      "   OpcoesAcordoUnidade oau " +
		                                                      " where " +
		                                                      "   (a.codAluno = :codAluno) and " +
		                                                      "   (a.serie.id.codCurso = c.curso) and " +
		                                                      "   (c.depto.id.faculdade = oau.id.faculdade) and " +
		                                                      "   (not exists " +
		                                                      "   ( " +
		                                                      "   select " +
		                                                      "     1" +
		                                                      "   from " +
		                                                      "     OpcoesAcordoCurso oac " +
		                                                      "   where " +
		                                                      "     (oac.id.opcaoAcordo = oau.id.opcaoAcordo) and " +
		                                                      "     (oac.id.faculdade = oau.id.faculdade) " +
		                                                      "   ) " +
		                                                      "   )" );

		Map<String, Object> params = new HashMap<>();
		params.put( "codAluno", codAluno );
		return repositorio.buscarPrimeiroCampo( queryOpcoesUnidade.toString(), params );
	}

	/**
	 * General step: returns the highest option that has no row in either OpcoesAcordoCurso or
	 * OpcoesAcordoUnidade. The query binds no parameters, so the same option comes back for every
	 * student.
	 */
	private Long opcoesDeAcordoGerais( String codAluno )
	{
		StringBuilder queryOpcoesGerais = new StringBuilder( " select "
		                                                     + "   max(oa.opcaoAcordo) " +
		                                                     " from " +
		                                                     "   OpcoesAcordo oa " +
		                                                     " where " +
		                                                     "   not exists " +
		                                                     "   ( " +
		                                                     "   select " +
		                                                     "     1" +
		                                                     "   from " +
		                                                     "     OpcoesAcordoCurso oac " +
		                                                     "   where " +
		                                                     "     (oac.id.opcaoAcordo = oa.id.opcaoAcordo) " +
		                                                     "   ) and " +
		                                                     "   not exists " +
		                                                     "   ( " +
		                                                     "   select " +
		                                                     "     1" +
		                                                     "   from " +
		                                                     "     OpcoesAcordoUnidade oau " +
		                                                     "   where " +
		                                                     "     (oau.id.opcaoAcordo = oa.id.opcaoAcordo) " +
		                                                     "   ) " );

		return repositorio.buscarPrimeiroCampo( queryOpcoesGerais.toString() );
	}

	/**
	 * Retorna as opções para acordo do serviço aonline, ou seja, apenas retorna as opções sem verificar datas e créditos do aluno.
	 *
	 * @return OpcoesAcordoTD codPessoa codAluno
	 * @throws LyceumException
	 */
	@Override
	public OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno( Long codPessoa, String codAluno )
	{
		Validacoes.validarCampoObrigatorio( codPessoa, "Código da Pessoa" );
		Validacoes.validarCampoObrigatorio( codAluno, "Código do Aluno" );

		// Precedence is course over faculty over general. Each later query runs only when the
		// earlier one returned null.
		Long opcao = opcoesDeAcordoCursoAluno( codAluno );

		if( opcao == null )
		{
			opcao = opcoesDeAcordoFaculdadeAluno( codAluno );
			if( opcao == null )
			{
				opcao = opcoesDeAcordoGerais( codAluno );
			}
		}
		// Null here means none of the three levels has an option.
		if( opcao == null )
		{
			throw new LyceumException( Mensagem.get( "aonline.financeiro.acordo.nao.ha.opcoes.de.acordo.cadastradas" ) );
		}
		// Unlike buscarOpcoesAcordoOnlineParaAluno, this path never checks the option's student
		// query or groups, its validity dates, or whether the person may make the agreement.
		return opcoesDoAcordoOnline( opcao );
	}//consultarOpcoesAcordoOnlineParaAluno

	/**
	 * Projects one OpcoesAcordo row into an OpcoesAcordoTD. The select aliases follow the TD's
	 * property names; for example, dtInicio, ano, periodo and usaPreAcordo are read back later
	 * through the matching getters.
	 */
	@Override
	public OpcoesAcordoTD opcoesDoAcordoOnline( Long opcao )
	{
		Map<String, Object> params = new HashMap<>();
		params.put( "opcaoAcordo", opcao );
		StringBuilder queryOpcoes = new StringBuilder( " select "
		                                               + "   oa.opcaoAcordo as opcaoAcordo, "
		                                               + "   oa.periodoLetivo.id.ano as ano, "
		                                               + "   oa.periodoLetivo.id.periodo as periodo, "
		                                               + "   oa.dtinicio as dtInicio, "
		                                               + "   oa.dtfim as dtFim, "
		                                               + "   oa.grupoEncargos.grupoEncargo as grupoEncargo, "
		                                               + "   oa.grupoDescontos.grupoDesconto as grupoDesconto, "
		                                               + "   oa.geraBoleto as geraBoleto, "
		                                               + "   oa.contaConvenio.id.banco as banco, "
		                                               + "   oa.contaConvenio.id.agencia as agencia, "
		                                               + "   oa.contaConvenio.id.contaBanco as contaBanco, "
		                                               + "   oa.contaConvenio.id.carteira as carteira, "
		                                               + "   oa.contaConvenio.id.convenio as convenio, "
		                                               + "   oa.codLanc.codigoLanc as codigoLanc, "
		                                               + "   oa.acNaoVencidas as acNaoVencidas, "
		                                               + "   oa.acDiasPrimVenc as acDiasPrimVenc, "
		                                               + "   oa.acInicioVencimento as acInicioVencimento, "
		                                               + "   oa.acFimVencimento as acFimVencimento, "
		                                               + "   oa.acValorMaximo as acValorMaximo, "
		                                               + "   oa.acValorMinimo as acValorMinimo, "
		                                               + "   oa.instrucoes as instrucoes, "
		                                               + "   oa.efetivaAcordo as efetivaAcordo, "
		                                               + "   oa.acChequeSemFundo as acChequeSemFundo, "
		                                               + "   oa.acTodasCobrancas as acTodasCobrancas, "
		                                               + "   oa.encProg as encProg, "
		                                               + "   oa.parcIguais as parcIguais, "
		                                               + "   oa.tipoCalculo as tipoCalculo, "
		                                               + "   oa.valorEnc as valorEnc, "
		                                               + "   oa.cobMensalidade as cobMensalidade, "
		                                               + "   oa.cobServico as cobServico, "
		                                               + "   oa.cobAcordo as cobAcordo, "
		                                               + "   oa.cobCheque as cobCheque, "
		                                               + "   oa.cobOutros as cobOutros, "
		                                               + "   oa.emiteSemAceite as emiteSemAceite, "
		                                               + "   oa.bloqueiaMatricula as bloqueiaMatricula, "
		                                               + "   oa.usaPreAcordo as usaPreAcordo,"
		                                               + "  oa.acValorMinimoParcela as acValorMinimoParcela " +
		                                               " from " +
		                                               "   OpcoesAcordo oa " +
		                                               " where " +
		                                               " oa.opcaoAcordo = :opcaoAcordo" );
		// The filter is on the option number alone. buscarOpcoesAcordoOnlineParaAluno treats a
		// null result here as a failed lookup.
		return repositorio.buscarResultadoUnicoDTO( queryOpcoes.toString(), params, OpcoesAcordoTD.class );
	}//opcoesDoAcordoOnline

	/**
	 * Retorna as opções para acordo contemplando datas de vigência, se existe regras para o responsável financeiro firmar acordo etc...
	 *
	 * @return OpcoesAcordoTD
	 * @throws LyceumException
	 */
	@Transactional
	@Override
	public OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno( Long codPessoa, String codAluno )
	{
		Validacoes.validarCampoObrigatorio( codPessoa, "Código da Pessoa" );
		Validacoes.validarCampoObrigatorio( codAluno, "Código do Aluno" );

		// Same three-level cascade as consultarOpcoesAcordoOnlineParaAluno.
		Long opcao = opcoesDeAcordoCursoAluno( codAluno );

		Map<String, Object> params = new HashMap<>();
		params.put( "codAluno", codAluno );

		if( opcao == null )
		{
			opcao = opcoesDeAcordoFaculdadeAluno( codAluno );

			if( opcao == null )
			{
				opcao = opcoesDeAcordoGerais( codAluno );
			}
		}
		// Folding null into 0L lets the single check below reject both the no-option case and an
		// option numbered 0, with the same access-denied message.
		opcao = (opcao == null) ? 0L : opcao;

		// Because || stops at the first true operand, opcaoContemAluno runs only when a non-zero
		// option was found.
		if( opcao.equals( 0L ) || !opcaoContemAluno( opcao, codAluno ) )
		{
			throw new LyceumException( Mensagem.get( "aonline.financeiro.acordo.acesso.negado.acordo.online" ) );
		}
		OpcoesAcordoTD opcaoAcordo = opcoesDoAcordoOnline( opcao );
		if( opcaoAcordo == null )
		{
			throw new LyceumException( Mensagem.get( "aonline.financeiro.acordo.problemas.busca.dados.acordo.online" ) );
		}

		Boolean efetivaAcordo    = opcaoAcordo.getEfetivaAcordo();
		Boolean preAcordo        = opcaoAcordo.getUsaPreAcordo();
		Short   ano              = opcaoAcordo.getAno();
		Byte    periodo          = opcaoAcordo.getPeriodo();
		// Both calls use the year and period of the option's academic period, not those of the
		// current date.
		String  respFinanceiro   = pessoa.getCodRespFinanDaPessoaSeExistir( codPessoa, codAluno, ano, periodo );
		// This result matters only when efetivaAcordo is true. When efetivaAcordo is false, the
		// code goes on whatever the permission check returns.
		Boolean pessoaPodeAcordo = servicoAcordo.verificaSePessoaPodeFazerAcordo( codAluno, codPessoa, ano, periodo, efetivaAcordo );

		//Só deixa gerar o acordo com preAcordo para responsavel financeiro
		if( efetivaAcordo && !pessoaPodeAcordo )
		{
			if( preAcordo )
			{
				throw new LyceumException( Mensagem.get( "aonline.financeiro.acordo.acesso.bloqueado.pre.acordo.somente.possivel.pelo.responsavel.financeiro" ) );
			}
			else
			{
				throw new LyceumException( "Não existe plano de pagamento do período para o responsável financeiro." );
			}

		}
		// These two fields are filled only after every access check has passed, so callers see
		// them only on a returned option.
		opcaoAcordo.setRespFinanceiro( respFinanceiro );
		opcaoAcordo.setExisteDocumentoAcordo( existeDocumentoAcordo( opcao ) );

		Date dtInicio = opcaoAcordo.getDtInicio();
		Date dtFim    = opcaoAcordo.getDtFim();
		// Hours, minutes, seconds and milliseconds are cleared before comparing with dtInicio and dtFim, so the
		// test works on the day rather than the time of day.
		Date dtHoje   = new Date();
		dtHoje.setHours( 0 );
		dtHoje.setMinutes( 0 );
		dtHoje.setSeconds( 0 );
		dtHoje.setTime( ( dtHoje.getTime() / 1000 ) * 1000 );

		// The window is inclusive at both ends because dtHoje sits at midnight. A dtFim stored as
		// midnight of the last day compares equal (compareTo returns 0), so that day is accepted.
		// A dtInicio stored with a later time of day makes its own day fail the >= test.
		if( ( dtHoje.compareTo( dtInicio ) >= 0 ) && ( dtHoje.compareTo( dtFim ) <= 0 ) )
		{
			return opcaoAcordo;
		}
		else
		{
			//Mensagem diferenciada para pre acordo
			if( preAcordo )
			{
				throw new LyceumException( Mensagem.get( "aonline.financeiro.acordo.fora.periodo.pre.acordo" ) );
			}
			else
			{
				throw new LyceumException( Mensagem.get( "aonline.financeiro.acordo.fora.periodo.acordo" ) );
			}
		}
	}//buscarOpcoesAcordoOnlineParaAluno

	/**
	 * Decides whether an option covers the student, starting from true. A non-blank queryAlunos on
	 * the option is spliced in as a native subquery of student codes. If that subquery excludes
	 * the student, the option's groups in OpcoesAcordoAlu get a second chance through
	 * ConjuntoAlunos membership. Examples: a blank queryAlunos gives true without looking at
	 * groups. A query that excludes the student, on an option with no group rows, gives false. A
	 * query that excludes the student gives true if the student belongs to one of the option's
	 * groups.
	 */
	private Boolean opcaoContemAluno( Long opcaoAcordo, String codAluno )
	{
		Validacoes.validarCampoObrigatorio( opcaoAcordo, "Opção do Acordo" );
		Validacoes.validarCampoObrigatorio( codAluno, "Código do Aluno" );
		// Flag para verificar se aluno está na lista da query de opção de acordo
		Boolean opcaoContemAluno = true;

		StringBuilder query = new StringBuilder( " select "
		                                         + "   oa.queryAlunos as queryAlunos " +
		                                         " from " +
		                                         "   OpcoesAcordo oa " +
		                                         " where " +
		                                         "   oa.opcaoAcordo = :opcaoAcordo" );

		Map<String, Object> paramsOpcao = new HashMap<>();
		paramsOpcao.put( "opcaoAcordo", opcaoAcordo );
		// The stored text must select student codes in a single column, since it becomes the right
		// side of aluno in ( ... ).
		String resultQuery = (String)repositorio.buscarPrimeiroCampo( query.toString(), paramsOpcao );
		// A null or whitespace-only query places no restriction, so the flag stays true.
		if( ( resultQuery != null ) && !resultQuery.trim().equals( "" ) )
		{
			Map<String, Object> paramsAluno = new HashMap<>();
			paramsAluno.put( "codAluno", codAluno );
			// Runs as native SQL through existeRegistroSql, so the stored text must be valid
			// against the database tables. The student code is bound as a parameter, while the
			// stored text is inserted as is.
			StringBuilder querySql = new StringBuilder( "select 1 from ly_aluno where aluno = :codAluno and aluno in ( " +
			                                            resultQuery + " )" );
			if( !repositorio.existeRegistroSql( querySql.toString(), paramsAluno ) )
			{
				opcaoContemAluno = false;
			}
		}
		// Groups are consulted only when the stored query rejected the student.
		if( !opcaoContemAluno )
		{
			//Validar o conj de de alunos
			StringBuilder queryConj1 = new StringBuilder( " select "
			                                              + "   1 " +
			                                              " from " +
			                                              "   OpcoesAcordoAlu oaa " +
			                                              " where " +
			                                              "   oaa.id.opcaoAcordo = :opcaoAcordo" );

			// If the option has no group rows at all, the query's rejection stands.
			if( repositorio.existeRegistro( queryConj1.toString(), paramsOpcao ) )
			{
				// queryConj2 binds both :codAluno and :opcaoAcordo, so the shared map gains the
				// student code here, after queryConj1 has already run.
				paramsOpcao.put( "codAluno", codAluno );
				StringBuilder queryConj2 = new StringBuilder( " select "
				                                              + "   1 " +
				                                              " from "
				                                              + " ConjuntoAlunos ca " +
				                                              " where " +
				                                              "   (ca.id.aluno = :codAluno) and " +
				                                              "   (ca.id.conjAluno in ( "
				                                              + "   select " +
				                                              "     oaa.id.grupo as grupo " +
				                                              "   from " +
				                                              "     OpcoesAcordoAlu oaa " +
				                                              "   where " +
				                                              "     (oaa.id.opcaoAcordo = :opcaoAcordo) " +
				                                              "   )" +
				                                              " )" );

				// True when the student belongs to at least one conjunto listed for this option.
				if( !repositorio.existeRegistro( queryConj2.toString(), paramsOpcao ) )
				{
					opcaoContemAluno = false;
				}
				else
				{
					opcaoContemAluno = true;
				}
			}
		}
		return opcaoContemAluno;

	}//opcaoContemAluno

	/**
	 * Verifica se existe Docuemnto de acordo por opção de acordo.
	 *
	 * @param opcaoAcordo
	 * @return Boolean
	 */
	public Boolean existeDocumentoAcordo( Long opcaoAcordo )
	{
		Boolean retorno;
		if( Validacoes.ehNullOuVazio( opcaoAcordo ) )
		{
			throw new LyceumException( Mensagem.getCampoObrigatorio( "Opção do Acordo." ) );
		}

		Map<String, Object> params = new HashMap<>();
		params.put( "opcaoAcordo", opcaoAcordo );

		StringBuilder query = new StringBuilder(
			" select "
			+ "   1 " +
			" from "
			+ "   DocumentoAcordoOnline dao " +
			" where " +
			"   dao.opcaoAcordo = :opcaoAcordo" );

		// Only existence is tested. buscarOpcoesAcordoOnlineParaAluno stores this flag on the TD
		// it returns.
		retorno = repositorio.existeRegistro( query.toString(), params );

		return retorno;
	}
}
