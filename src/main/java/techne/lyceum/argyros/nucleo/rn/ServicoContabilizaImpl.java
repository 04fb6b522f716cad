/*
 * Posts an accounting draft and offers the queries used to browse drafts. Inside one Spring
 * transaction, inserir validates its input and writes the header to ay_esboco, one ay_complesboco
 * row per complement pair and a single ay_itemesboco row. It then calls AY_CONSOL_ESBOCO on the
 * generated id and turns the procedure's output into a message. The other methods run native SQL
 * through the shared Repositorio, most with optional filters and a default order used only when
 * the caller gives no sort.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

@Service("servicoContabiliza")
public class ServicoContabilizaImpl implements ServicoContabiliza {

	@Autowired
	Repositorio repositorio;

	/**
	 * Validation failures throw LyceumException before any write. A SQLException from the
	 * procedure is caught and turned into the returned text, so it never leaves this transactional
	 * method and by itself causes no rollback of the inserted rows.
	 */
	@Override
	@Transactional
	public String inserir(String pTipoDoc, String pUg, Date pData, Date pDataContab, char pEstorno, String pDescr, String pUsuario, Long pNumLyceum,
			Integer pEvento, Double pValor, String[] pListaCompl, String[] pValorCompl) {
		
		// Only the document type, unit, both dates and the event are required; description, user,
		// Lyceum number and value may be null and are inserted as given.
		if ( Validacoes.ehNullOuVazio( pTipoDoc ) || Validacoes.ehNullOuVazio( pUg ) || Validacoes.ehNullOuVazio( pData ) || 
				Validacoes.ehNullOuVazio( pDataContab ) || Validacoes.ehNullOuVazio( pEvento ) ) {
			throw new LyceumException("Dados obrigatórios do evento não informados.");
		} else {
			// Valida Tipo Doc
			if ( !existeTipoDoc( pTipoDoc ) ) {
				throw new LyceumException("Tipo Doc. não encontrado.");
			}
			
			// Obtendo ano para tratar UG
			Calendar c = Calendar.getInstance();
			// The budget year comes from the accounting date, not from pData, and serves both to
			// check the unit and as orc_ano of the header and item rows.
			c.setTime( pDataContab );
			Integer vAno = c.get( Calendar.YEAR );
			// Valida UG
			if ( !existeUnidadeGestora( pUg, vAno ) ) {
				throw new LyceumException("Unidade gestora não encontrada.");				
			}
		
			// Valida que a descrição não ultrapassa o limite de 200
			if ( !Validacoes.ehNullOuVazio( pDescr ) && pDescr.length() > 200 ) {
				throw new LyceumException("Descr. ultrapassa o máximo permitido.");					
			}
			
			// Valida Usuario não ultropassa o limite de 15
			if ( !Validacoes.ehNullOuVazio( pUsuario ) && pUsuario.length() > 15 ) {
				throw new LyceumException("Usuário ultrapassa o máximo permitido.");					
			}
			
			// Valida a quentidade de unidades de complementos
			if ( pListaCompl.length != pValorCompl.length ){
				throw new LyceumException("Lista de Complementos inválida.");					
			}
			
			Map<String,Object> pars = new HashMap<String,Object>();		
			pars.put("tipoDoc", pTipoDoc);
			pars.put("orcAno", vAno);
			pars.put("ug", pUg);
			pars.put("data", pData);
			pars.put("dataContab", pDataContab);
			pars.put("estorno", pEstorno);
			pars.put("descr", pDescr);
			pars.put("usuario", pUsuario);
			pars.put("lyceum", pNumLyceum);
			
			// Inclusao AY_ESBOCO
			StringBuilder sql = new StringBuilder("insert into ay_esboco("
					+ "tipodoc,"
					+ "orc_ano,"
					+ "ug,"
					+ "data,"
					+ "datacontab,"
					+ "estorno,"
					+ "descr,"
					+ "usuario,"
					+ "num_lyceum)") 
				.append(  " values("
					+ ":tipoDoc,"
					+ ":orcAno,"
					+ ":ug,"
					+ ":data,"
					+ ":dataContab,"
					+ ":estorno,"
					+ ":descr,"
					+ ":usuario,"
					+ ":lyceum)" );
			
			// The returned key becomes esboco_id of every child row and is later parsed with
			// Long.valueOf for the procedure, so it must be a numeric string.
			String id = repositorio.executaInsert(sql.toString(), pars);			
			
			// Inclusao tabela AY_COMPLESBOCO
			pars.clear();
			// The map is cleared and reused: id stays bound while item and conteudo are
			// overwritten on each loop pass.
			pars.put("id", id);
			
			sql = new StringBuilder("insert into ay_complesboco(esboco_id,itemcc,conteudo) ");
			sql.append(" values(:id,:item,:conteudo)");
			
			// Inclui cada complemento com seu conteudo
			for (int i = 0; i < pListaCompl.length; i++) {
				pars.put("item",pListaCompl[i]);
				pars.put("conteudo",pValorCompl[i]);
				
				repositorio.executaSQL(sql.toString(), pars);									
			}
			
			// Inclusao tabela AY_ITEMESBOCO
			pars.clear();
			pars.put("id", id);
			// The event number is bound under the name item and lands in evento_num, while the
			// item column is fixed at 1, so this method writes a single item line per draft.
			pars.put("item", pEvento);
			pars.put("orcAno", vAno);
			pars.put("valor", pValor);
			
			sql = new StringBuilder("insert into ay_itemesboco(esboco_id,item,orc_ano,evento_num,valor) ");
			sql.append(" values(:id,1,:orcAno,:item,:valor)");
			
			repositorio.executaSQL(sql.toString(), pars);
			
			// Chamando a procedure para integrar com a Contabilidade
			// Inicializando retorno
			String retorno = "";
			
			try {
				// Parameter 1 is a BIGINT output that is never read, 2 is the draft id and 3 is a
				// VARCHAR message. A null or empty message counts as success; any other text is
				// returned with an error prefix.
				CallableStatement stmt = repositorio.createStoredProcedure("{call AY_CONSOL_ESBOCO(?,?,?)}");
				stmt.registerOutParameter(1, java.sql.Types.BIGINT);
				stmt.setLong(2, Long.valueOf(id));
				stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
				stmt.execute();
				// Verifica msg de retorno da procedure
				String mensagem = stmt.getString(3);

				if ( !Validacoes.ehNullOuVazio( mensagem ) ){
					retorno = "Erro na geração do movimento contábil: " + mensagem;
				} else {
					retorno = "Movimento gerado com sucesso";
				}
				stmt.close();
			} catch (SQLException e) {
				retorno = "Erro na geração do movimento contábil: " + e.getMessage().toString();
			}
			
			return retorno;	
		}			
	}
	
	/**
	 * Runs a single-row native query on ay_tipodoc; a blank code or an empty result yields false.
	 */
	private boolean existeTipoDoc( String pTipoDoc ) {
		Map<String,Object> pars = new HashMap<String,Object>();
		
		if ( Validacoes.ehNullOuVazio( pTipoDoc ) ) return false;

		pars.put("tipodoc", pTipoDoc);

		StringBuilder consulta = new StringBuilder( "SELECT tipodoc from "
				+ " ay_tipodoc where tipodoc = :tipodoc " );
		
		DataMap tipodoc = repositorio.buscaResultadoUnicoSql( consulta.toString(), pars );

		return !Validacoes.ehNullOuVazio( tipodoc );
	}
	
	/**
	 * Same check against ay_unidgest, scoped to the budget year; a missing unit or year returns
	 * false without querying.
	 */
	private boolean existeUnidadeGestora( String pUg, Integer ano ) {
		Map<String,Object> pars = new HashMap<String,Object>();
		
		if ( Validacoes.ehNullOuVazio( pUg) || Validacoes.ehNullOuVazio( ano ) ) return false;

		pars.put("ug", pUg);
		pars.put("ano", ano);

		StringBuilder consulta = new StringBuilder( "SELECT ug from "
				+ " ay_unidgest where ug = :ug and orc_ano = :ano " );
		
		DataMap tipodoc = repositorio.buscaResultadoUnicoSql( consulta.toString(), pars );

		return !Validacoes.ehNullOuVazio( tipodoc );		
	}
	
	@Override
	public List<DataMap> listaAnos(){
		// Years are taken from drafts already recorded, not from the unit table, so the list stays
		// empty until a draft exists.
		StringBuilder consulta = new StringBuilder( "SELECT distinct orc_ano as ano " );
		consulta.append( " from ay_esboco " );
		consulta.append( " order by 1 " );
		
		return repositorio.buscarSqlMap( consulta.toString() );
	}

	@Override
	public List<DataMap> listaUG(String ano){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		StringBuilder consulta = new StringBuilder( "SELECT distinct ug as ug " );
		consulta.append( " from ay_unidgest " );
		// The year filter is optional; without it, distinct merges units repeated across years.
		if ( !Validacoes.ehNullOuVazio( ano ) ) {
			consulta.append( " where orc_ano = :ano " );
			pars.put("ano", ano );
		}

		consulta.append( " order by 1 " );
		
		return repositorio.buscarSqlMap( consulta.toString(), pars );
	}

	@Override
	public List<DataMap> listaAtos(){
		StringBuilder consulta = new StringBuilder( "SELECT tipodoc, nome " );
		consulta.append( " from ay_tipodoc " );
		consulta.append( " order by 2 " );
		
		return repositorio.buscarSqlMap( consulta.toString() );
	}

	@Override
	public List<DataMap> listaEsbocos(String ano, String ugUg, String ato, QueryAttributes queryAttributes){
		
		Map<String,Object> pars = new HashMap<String,Object>();
		
		StringBuilder consulta = new StringBuilder( "SELECT e.orc_ano as ano, e.ug, t.nome as ato,  e.data, e.dataContab, e.estorno, e.descr, e.esboco_id " );
		consulta.append( " from ay_esboco e " );
		// The left join keeps drafts whose tipodoc has no ay_tipodoc row; their ato is then null.
		consulta.append( " left join ay_tipodoc t on t.tipodoc = e.tipodoc " );
		
		// operador starts as where and becomes and after the first filter, so any subset of
		// filters yields valid SQL. For example, ugUg and ato alone give where ug = :ug and
		// e.tipodoc = :ato, and no filters give no WHERE at all.
		String operador = " where ";
		
		if ( !Validacoes.ehNullOuVazio( ano ) ) {
			consulta.append( operador + " orc_ano = :ano " );
			pars.put("ano", ano );
			operador = " and ";
		}

		if ( !Validacoes.ehNullOuVazio( ugUg ) ) {
			consulta.append( operador + " ug = :ug " );
			pars.put("ug", ugUg );
			operador = " and ";
		}
		
		if ( !Validacoes.ehNullOuVazio( ato ) ) {
			// tipodoc is qualified because both joined tables carry that column.
			consulta.append( operador + " e.tipodoc = :ato " );
			pars.put("ato", ato );
			operador = " and ";
		}
		
		// The default order by year, unit and document-type name is added only when no sort is
		// given, leaving any requested sort to the repository.
		if( queryAttributes == null || queryAttributes.getSort() == null ) {
			consulta.append( " order by 1,2,3 " );
		}

		if ( queryAttributes != null ) {
			return repositorio.buscarSqlMap( consulta.toString(), pars, queryAttributes );
		} else {
			return repositorio.buscarSqlMap( consulta.toString(), pars );
		}
	}
	
	
	@Override
	public List<DataMap> listaComplementos(String idEsboco, QueryAttributes queryAttributes){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		// A null or empty id returns a new empty list without touching the database.
		if ( Validacoes.ehNullOuVazio( idEsboco ) ) {
			return new ArrayList<DataMap>(); 
		}
		
		pars.put("idEsboco", idEsboco );
		
		StringBuilder consulta = new StringBuilder( "SELECT itemcc, conteudo " );
		consulta.append( " from ay_complesboco " );
		consulta.append( " where esboco_id = :idEsboco " );

		if( queryAttributes == null || queryAttributes.getSort() == null ) {
			consulta.append( " order by 1,2 " );
		}

		if ( queryAttributes != null ) {
			return repositorio.buscarSqlMap( consulta.toString(), pars, queryAttributes );
		} else {
			return repositorio.buscarSqlMap( consulta.toString(), pars );
		}
	}
	
	@Override
	public List<DataMap> listaItens(String idEsboco, QueryAttributes queryAttributes){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		if ( Validacoes.ehNullOuVazio( idEsboco ) ) {
			return new ArrayList<DataMap>(); 
		}
		
		pars.put("idEsboco", idEsboco );

		StringBuilder consulta = new StringBuilder( "SELECT i.esboco_id as idEsboco,i.evento_num as eventoNum,  i.item, e.abrev as evento, i.valor, i.ug_2, i.orc_ano as orcAno " );
		consulta.append( " from ay_itemesboco i " );
		// Events are matched by number and year, so an item whose event is missing still appears,
		// with evento null.
		consulta.append( " left join ay_evento e on e.num = i.evento_num and e.orc_ano = i.orc_ano " );
		consulta.append( " where i.esboco_id = :idEsboco " );

		if( queryAttributes == null || queryAttributes.getSort() == null ) {
			consulta.append( " order by 1,2 " );
		}

		if ( queryAttributes != null ) {
			return repositorio.buscarSqlMap( consulta.toString(), pars, queryAttributes );
		} else {
			return repositorio.buscarSqlMap( consulta.toString(), pars );
		}
	}
	
	@Override
	public List<DataMap> listaItemEsbocoCC( String idEsboco, String item ){
		Map<String,Object> pars = new HashMap<String,Object>();
		
		pars.put("idEsboco", idEsboco );
		pars.put("item", item );

		StringBuilder consulta = new StringBuilder( " SELECT ");
		consulta.append( " ESBOCO_ID as idEsboco, " );
		consulta.append( " ITEM as item, " );
		consulta.append( " NUMUG as numUg, " );
		consulta.append( " ITEMCC as itemCc, " );
		consulta.append( " CONTEUDO as conteudo " );
		consulta.append( " FROM AY_ITEMESBOCOCC " );
		consulta.append( " WHERE ESBOCO_ID = :idEsboco " );
		consulta.append( " AND ITEM = :item " );

		return repositorio.buscarSqlMap( consulta.toString(), pars );
	}
	
	@Override
	public List<DataMap> listaEventoConta( String eventoNum, String orcAno, QueryAttributes queryAttributes) {
		Map<String,Object> pars = new HashMap<String,Object>();
		
		pars.put("eventoNum",eventoNum);
		pars.put("orcAno", orcAno);
		
		StringBuilder consulta = new StringBuilder("select ec.linha, ec.PLC_CONTA_CREDITADA_NA_UG1 as creditoUG1, ");
		consulta.append(" ec.PLC_CONTA_DEBITADA_NA_UG1 as debitoUG1, ec.PLC_CONTA_CREDITADA_NA_UG2 as creditoUG2, ");
		consulta.append(" ec.PLC_CONTA_DEBITADA_NA_UG2 as debitoUG2 ");
		consulta.append("from AY_EVCONTA ec ");
		consulta.append("where ec.evento_num = :eventoNum ");
		consulta.append(" and ec.orc_ano = :orcAno ");
		
		return repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
	}
}
