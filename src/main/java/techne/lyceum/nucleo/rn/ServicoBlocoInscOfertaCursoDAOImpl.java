/*
 * Maintains the rows that link named blocks from LY_BLOCO_INSC_ONLINE to course offers in
 * LY_BLOCO_INSC_OFERTA_CURSO, together with each row's EXIBE flag of 'S' or 'N'. Most methods
 * first turn a block name into ID_BLOCO_INSC_ONLINE through the injected block service, then query
 * the link table by that id and the offer. verificaBlocoOferta only tests whether a link row
 * exists, and alterarOuInserirBlocosOferta uses that test to choose between updating and inserting
 * for each of six fixed block names. listaBlocosOferta returns every block for an offer, using a
 * default 'N' for blocks that have no link row.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoBlocoInscOfertaCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_online;
import techne.lyceum.util.Validacoes;

@Service("servicoBlocoInscOfertaCursoDAO")
public class ServicoBlocoInscOfertaCursoDAOImpl extends ServicoBlocoInscOfertaCursoDAOBase implements ServicoBlocoInscOfertaCursoDAO {

	/**
	 * Name-to-id lookup shared by exigeBlocoOferta, verificaBlocoOferta and the insert branches of
	 * alterarOuInserirBlocosOferta.
	 */
	@Autowired
	private ServicoBlocoInscOnlineDAO  servicoBlocoInscOnlineDAO;
	
	@Override
	protected void validarOperacao( Ly_bloco_insc_oferta_curso entidadeVelha, 
			Ly_bloco_insc_oferta_curso entidadeNova,
			OperacaoDAO operacao) {
	}
	
	@Override
	public List<Ly_bloco_insc_oferta_curso> listar() {
		// Returns the link rows of every offer, with no filter, ordered by block id so rows of the
		// same block come together.
		StringBuilder sql = new StringBuilder(
		        "SELECT * FROM LY_BLOCO_INSC_OFERTA_CURSO ORDER BY ID_BLOCO_INSC_ONLINE"
		    );
		
		return getRepositorio().buscarSQLDTO(
			sql.toString(), 
			Ly_bloco_insc_oferta_curso.class);
	}
	

	
	@Override
	public List<Ly_bloco_insc_oferta_curso> listarPorOferta(Long oferta) {
		// A null offer is rejected with a required-field message before any query runs.
		if( oferta == null ) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Oferta"));
		}
		
		String sql = "SELECT * FROM LY_BLOCO_INSC_OFERTA_CURSO WHERE OFERTA_DE_CURSO = :oferta";
		DataMap param = new DataMap();
		param.put("oferta", oferta);
		List<Ly_bloco_insc_oferta_curso> retorno = 
		         getRepositorio().buscarSQLDTO(sql, param, Ly_bloco_insc_oferta_curso.class);
		
		return retorno;
	}
	

	@Override
	public Boolean exigeBlocoOferta(String nomeBlocl, Long oferta) {
		Validacoes.validarCampoObrigatorio(nomeBlocl, "Nome do Bloco");
		
		// Only the name filter is passed, so obter adds no id or description clause.
		Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, nomeBlocl, null);
		
		Long idBlocoInscOnline = null;
		// When no block matches, the id stays null, the query below is skipped and the result
		// stays false.
		if( ! Validacoes.ehNullOuVazio(lyBlocoInscOnline) ) idBlocoInscOnline = lyBlocoInscOnline.getId_bloco_insc_online();
		
		Boolean retorno = false;
		if( ! Validacoes.ehNullOuVazio(idBlocoInscOnline) ) {
			String sql = "SELECT 1 FROM LY_BLOCO_INSC_OFERTA_CURSO WHERE EXIBE = 'S' AND ID_BLOCO_INSC_ONLINE = :idBlocoInscOnline AND OFERTA_DE_CURSO = :oferta";
			DataMap param = new DataMap();
			param.put("idBlocoInscOnline", idBlocoInscOnline);
			param.put("oferta", oferta);
			retorno = getRepositorio().existeRegistroSql(sql, param);
			// A null answer from existeRegistroSql becomes false, so callers always get a non-null
			// Boolean.
			if( Validacoes.ehNullOuVazio(retorno) ) retorno = false;
		}
		
		return retorno;
	}
	@SuppressWarnings("unused")
	@Override
	public void alterarOuInserirBlocosOferta(DataMap blocos ) {
		if( verificaBlocoOferta("Experiência Profissional", blocos.getLong("OFERTA_CURSO")) ){
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoOld = obter("Experiência Profissional", blocos.getLong("OFERTA_CURSO") );
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoNew = new Ly_bloco_insc_oferta_curso();
			
			// Copying every field of the stored row keeps its key, ORDEM and LINK, so EXIBE is the
			// only change. The old row is passed to alterar unchanged as the before-image.
			lyBlocoInscOfertaCursoNew.putAll(lyBlocoInscOfertaCursoOld);
			// A true flag becomes 'S' and false becomes 'N', the letters that exigeBlocoOferta
			// filters on.
			lyBlocoInscOfertaCursoNew.setExibe(blocos.getBoolean("BLOCO_EXPERIENCIA_PROFISSIONAL") ? "S":"N");
			
			alterar(lyBlocoInscOfertaCursoOld, lyBlocoInscOfertaCursoNew);
		}else{
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, "Experiência Profissional", null);
			
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCurso = new Ly_bloco_insc_oferta_curso();
			lyBlocoInscOfertaCurso.setOferta_de_curso(blocos.getLong("OFERTA_CURSO") );
			lyBlocoInscOfertaCurso.setExibe(blocos.getBoolean("BLOCO_EXPERIENCIA_PROFISSIONAL") ? "S":"N");
			// Every inserted row gets ORDEM 1, whatever the block.
			lyBlocoInscOfertaCurso.setOrdem( new Short("1") );
			lyBlocoInscOfertaCurso.setLink(null);
			lyBlocoInscOfertaCurso.setId_bloco_insc_online(lyBlocoInscOnline.getId_bloco_insc_online());
			incluir(lyBlocoInscOfertaCurso);
		}
		
		// Same update-or-insert pattern for "Formação Acadêmica", driven by
		// BLOCO_FORMACAO_ACADEMICA.
		if( verificaBlocoOferta("Formação Acadêmica", blocos.getLong("OFERTA_CURSO")) ){
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoOld = obter("Formação Acadêmica", blocos.getLong("OFERTA_CURSO") );
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoNew = new Ly_bloco_insc_oferta_curso();
			
			lyBlocoInscOfertaCursoNew.putAll(lyBlocoInscOfertaCursoOld);
			lyBlocoInscOfertaCursoNew.setExibe(blocos.getBoolean("BLOCO_FORMACAO_ACADEMICA") ? "S":"N");
			
			alterar(lyBlocoInscOfertaCursoOld, lyBlocoInscOfertaCursoNew);
		}else{
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, "Formação Acadêmica", null);
			
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCurso = new Ly_bloco_insc_oferta_curso();
			lyBlocoInscOfertaCurso.setOferta_de_curso(blocos.getLong("OFERTA_CURSO") );
			lyBlocoInscOfertaCurso.setExibe(blocos.getBoolean("BLOCO_FORMACAO_ACADEMICA") ? "S":"N");
			lyBlocoInscOfertaCurso.setOrdem( new Short("1") );
			lyBlocoInscOfertaCurso.setLink(null);
			lyBlocoInscOfertaCurso.setId_bloco_insc_online(lyBlocoInscOnline.getId_bloco_insc_online());
			incluir(lyBlocoInscOfertaCurso);
			
		}
		
		// Same pattern for "Idiomas", driven by BLOCO_IDIOMAS_PESSOA.
		if( verificaBlocoOferta("Idiomas", blocos.getLong("OFERTA_CURSO")) ){
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoOld = obter("Idiomas", blocos.getLong("OFERTA_CURSO") );
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoNew = new Ly_bloco_insc_oferta_curso();
			
			lyBlocoInscOfertaCursoNew.putAll(lyBlocoInscOfertaCursoOld);
			lyBlocoInscOfertaCursoNew.setExibe(blocos.getBoolean("BLOCO_IDIOMAS_PESSOA") ? "S":"N");
			
			alterar(lyBlocoInscOfertaCursoOld, lyBlocoInscOfertaCursoNew);
		}else{
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, "Idiomas", null);
			
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCurso = new Ly_bloco_insc_oferta_curso();
			lyBlocoInscOfertaCurso.setOferta_de_curso(blocos.getLong("OFERTA_CURSO") );
			lyBlocoInscOfertaCurso.setExibe(blocos.getBoolean("BLOCO_IDIOMAS_PESSOA") ? "S":"N");
			lyBlocoInscOfertaCurso.setOrdem( new Short("1") );
			lyBlocoInscOfertaCurso.setLink(null);
			lyBlocoInscOfertaCurso.setId_bloco_insc_online(lyBlocoInscOnline.getId_bloco_insc_online());
			incluir(lyBlocoInscOfertaCurso);
		}
		
		// Same pattern for "Publicações", driven by BLOCO_PUBLICACOES_PESSOA.
		if( verificaBlocoOferta("Publicações", blocos.getLong("OFERTA_CURSO")) ){
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoOld = obter("Publicações", blocos.getLong("OFERTA_CURSO") );
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoNew = new Ly_bloco_insc_oferta_curso();
			
			lyBlocoInscOfertaCursoNew.putAll(lyBlocoInscOfertaCursoOld);
			lyBlocoInscOfertaCursoNew.setExibe(blocos.getBoolean("BLOCO_PUBLICACOES_PESSOA") ? "S":"N");
			
			alterar(lyBlocoInscOfertaCursoOld, lyBlocoInscOfertaCursoNew);
		}else{
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, "Publicações", null);
			
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCurso = new Ly_bloco_insc_oferta_curso();
			lyBlocoInscOfertaCurso.setOferta_de_curso(blocos.getLong("OFERTA_CURSO") );
			lyBlocoInscOfertaCurso.setExibe(blocos.getBoolean("BLOCO_PUBLICACOES_PESSOA") ? "S":"N");
			lyBlocoInscOfertaCurso.setOrdem( new Short("1") );
			lyBlocoInscOfertaCurso.setLink(null);
			lyBlocoInscOfertaCurso.setId_bloco_insc_online(lyBlocoInscOnline.getId_bloco_insc_online());
			incluir(lyBlocoInscOfertaCurso);
		}
		
		// Same pattern for "Dados Profissionais", driven by BLOCO_DADOS_PROFISSIONAIS.
		if( verificaBlocoOferta("Dados Profissionais", blocos.getLong("OFERTA_CURSO")) ){
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoOld = obter("Dados Profissionais", blocos.getLong("OFERTA_CURSO") );
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoNew = new Ly_bloco_insc_oferta_curso();
			
			lyBlocoInscOfertaCursoNew.putAll(lyBlocoInscOfertaCursoOld);
			lyBlocoInscOfertaCursoNew.setExibe(blocos.getBoolean("BLOCO_DADOS_PROFISSIONAIS") ? "S":"N");
			
			alterar(lyBlocoInscOfertaCursoOld, lyBlocoInscOfertaCursoNew);
		}else{
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, "Dados Profissionais", null);
			
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCurso = new Ly_bloco_insc_oferta_curso();
			lyBlocoInscOfertaCurso.setOferta_de_curso(blocos.getLong("OFERTA_CURSO") );
			lyBlocoInscOfertaCurso.setExibe(blocos.getBoolean("BLOCO_DADOS_PROFISSIONAIS") ? "S":"N");
			lyBlocoInscOfertaCurso.setOrdem( new Short("1") );
			lyBlocoInscOfertaCurso.setLink(null);
			lyBlocoInscOfertaCurso.setId_bloco_insc_online(lyBlocoInscOnline.getId_bloco_insc_online());
			incluir(lyBlocoInscOfertaCurso);
		}
		
		// For "Currículo Candidato" the flag key is BLOCO_UPLOAD_CURRICULO, which is not named
		// after the block.
		if( verificaBlocoOferta("Currículo Candidato", blocos.getLong("OFERTA_CURSO")) ){
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoOld = obter("Currículo Candidato", blocos.getLong("OFERTA_CURSO") );
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCursoNew = new Ly_bloco_insc_oferta_curso();
			
			lyBlocoInscOfertaCursoNew.putAll(lyBlocoInscOfertaCursoOld);
			lyBlocoInscOfertaCursoNew.setExibe(blocos.getBoolean("BLOCO_UPLOAD_CURRICULO") ? "S":"N");
			
			alterar(lyBlocoInscOfertaCursoOld, lyBlocoInscOfertaCursoNew);
		}else{
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, "Currículo Candidato", null);
			
			Ly_bloco_insc_oferta_curso lyBlocoInscOfertaCurso = new Ly_bloco_insc_oferta_curso();
			lyBlocoInscOfertaCurso.setOferta_de_curso(blocos.getLong("OFERTA_CURSO") );
			lyBlocoInscOfertaCurso.setExibe(blocos.getBoolean("BLOCO_UPLOAD_CURRICULO") ? "S":"N");
			lyBlocoInscOfertaCurso.setOrdem( new Short("1") );
			lyBlocoInscOfertaCurso.setLink(null);
			lyBlocoInscOfertaCurso.setId_bloco_insc_online(lyBlocoInscOnline.getId_bloco_insc_online());
			incluir(lyBlocoInscOfertaCurso);
		}
		
		
	}	
	

	@Override
	public boolean verificaBlocoOferta(String nomeBlocl, Long oferta) {
			Validacoes.validarCampoObrigatorio(nomeBlocl, "Nome do Bloco");
			
			Ly_bloco_insc_online lyBlocoInscOnline = servicoBlocoInscOnlineDAO.obter(null, nomeBlocl, null);
			
			Long idBlocoInscOnline = null;
			if( ! Validacoes.ehNullOuVazio(lyBlocoInscOnline) ) idBlocoInscOnline = lyBlocoInscOnline.getId_bloco_insc_online();
			
			Boolean retorno = false;
			if( ! Validacoes.ehNullOuVazio(idBlocoInscOnline) ) {
				String sql = "SELECT 1 FROM LY_BLOCO_INSC_OFERTA_CURSO WHERE ID_BLOCO_INSC_ONLINE = :idBlocoInscOnline AND OFERTA_DE_CURSO = :oferta";
				DataMap param = new DataMap();
				param.put("idBlocoInscOnline", idBlocoInscOnline);
				param.put("oferta", oferta);
				retorno = getRepositorio().existeRegistroSql(sql, param);
				if( Validacoes.ehNullOuVazio(retorno) ) retorno = false;
			}
			
			return retorno;
	}
	
	@Override
	public Ly_bloco_insc_oferta_curso obter(String nomeBloco, Long oferta) {
		
		Ly_bloco_insc_oferta_curso ly_bloco_insc_oferta_curso = new Ly_bloco_insc_oferta_curso();
		if (nomeBloco == null) throw new LyceumException("Nome do bloco é necessario");
		
		//busco o bloco
		String sql = 
				"SELECT * FROM ly_bloco_insc_oferta_curso BOC " +
						"INNER JOIN ly_bloco_insc_online BIO ON BIO.ID_BLOCO_INSC_ONLINE = BOC.ID_BLOCO_INSC_ONLINE "+
						"WHERE BIO.BLOCO = :nomeBloco AND BOC.OFERTA_DE_CURSO = :oferta";
		
		DataMap params = new DataMap();
		params.put("nomeBloco", nomeBloco);
		params.put("oferta", oferta);
		
		ly_bloco_insc_oferta_curso = getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_bloco_insc_oferta_curso.class);
		
		return ly_bloco_insc_oferta_curso;
	}
	
	
	
	@Override
	public  List<DataMap> listaBlocosOferta(Long ofertaDeCurso){
		List<DataMap> resultado = null;
		
		// NOT EXISTS leaves out any block already returned by the first SELECT, so each block
		// appears once. TOP 1 is SQL Server syntax.
		String sql = "SELECT ID_BLOCO_INSC_OFERTA_CURSO, BOC.ID_BLOCO_INSC_ONLINE, B.BLOCO, B.BLOCO_DESCRI, EXIBE FROM ly_bloco_insc_oferta_curso BOC " +
						"INNER JOIN ly_bloco_insc_online B ON BOC.ID_BLOCO_INSC_ONLINE = B.ID_BLOCO_INSC_ONLINE " + 
						"WHERE OFERTA_DE_CURSO = :ofertaDeCurso " + 
						"UNION " + 
						" SELECT NULL ID_BLOCO_INSC_OFERTA_CURSO, ID_BLOCO_INSC_ONLINE, BLOCO, BLOCO_DESCRI, 'N'  FROM ly_bloco_insc_online B " +
							"WHERE NOT EXISTS (SELECT TOP 1 1 FROM ly_bloco_insc_oferta_curso B2 WHERE B2.ID_BLOCO_INSC_ONLINE = B.ID_BLOCO_INSC_ONLINE AND B2.OFERTA_DE_CURSO = :ofertaDeCurso)";
		
		DataMap params = new DataMap();
		// The same named parameter is bound into both halves of the UNION.
		params.put("ofertaDeCurso", ofertaDeCurso);
		resultado = getRepositorio().buscarSqlMap(sql, params);
		
		return resultado;
	}

}
