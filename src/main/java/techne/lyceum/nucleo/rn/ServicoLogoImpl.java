/*
 * Finds the logo image for a boleto (bank payment slip), either for a student or for a course
 * offering, and returns it as an InputStream. Each public entry point first tries the image file
 * whose path is stored on the course's department. If that yields no bytes, or the caller asks for
 * LY_DOC_LOGO only, it falls back to a lookup in LY_DOC_LOGO/LY_LOGO_IMAGEM. That lookup first
 * reads which scope column is filled, then filters the image query by that scope. All database
 * access goes through the injected Repositorio.
 */
package techne.lyceum.nucleo.rn;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.constantes.TipoDocumento;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoLogo")
public class ServicoLogoImpl implements ServicoLogo {

	Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public InputStream getLogoBoleto(String codAluno, Boolean obterLogoApenasEmLyDocLogo) {
		// Without an injected repository no lookup can run, so the method returns null instead of
		// failing.
		if (repositorio == null) {
			return null;
		}
		if (obterLogoApenasEmLyDocLogo == null) {
			obterLogoApenasEmLyDocLogo = false;
		}
		// The student code is checked as required before any query runs.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		StringBuilder query = new StringBuilder(
				"select imagem as imagem from ly_depto d, ly_curso c, ly_aluno a where (c.depto is not null) and  (c.faculdade=d.faculdade) and (c.depto=d.depto) and (c.curso =a.curso) and (a.aluno = :codAluno)");
		byte[] arrayImagem = null;
		// When the flag is false, the department path is tried first; when it is true, only the
		// scope-based lookup below is used.
		if (!obterLogoApenasEmLyDocLogo) {
			String pathImagem = (String) repositorio.buscaPrimeiroCampoSql(query.toString(), params);
			if (!Validacoes.ehNullOuVazio(pathImagem)) {
				arrayImagem = buscarImagemArquivo(pathImagem);
			}
		}
		// An empty array counts as not found, so a zero-length file also falls through to the
		// scope-based lookup.
		if (arrayImagem == null || arrayImagem.length == 0) {
			arrayImagem = buscarImagemPorEscopo(codAluno, TipoDocumento.BoletoPadrao);
		}
		// Callers get null rather than an empty stream when no image bytes were found by either
		// route.
		if (arrayImagem != null && arrayImagem.length > 0) {
			return new ByteArrayInputStream(arrayImagem);
		}
		return null;
	}

	/**
	 * Reads the whole file into memory. The buffer is sized from File.length(), so a 2048-byte
	 * file gives byte[2048]. Any exception, such as a missing file, makes the method return null,
	 * which the callers treat as "no image".
	 */
	private byte[] buscarImagemArquivo(String path) {
		try {
			File f = new File(path);
			byte[] retorno = new byte[(int) f.length()];
			try (FileInputStream fis = new FileInputStream(f)) {
				fis.read(retorno);
			}
			return retorno;
		} catch (IOException ex) {
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public byte[] buscarImagemPorEscopo(String codAluno, TipoDocumento tipoDocumento) {
		// obter o escopo para pesquisa da imagem:
		StringBuilder queryEscopo = new StringBuilder("select ");
		queryEscopo.append(" UNIDADE_RESP as unidadeResponsavel, ");
		queryEscopo.append(" UNIDADE_FISICA as unidadeFisica, ");
		queryEscopo.append(" CURSO as curso ");
		queryEscopo.append(" FROM LY_DOC_LOGO WHERE ");
		queryEscopo.append(" DOCUMENTO = :tipoDocumento AND ");
		queryEscopo.append(" POSICAO = 'CE'");

		DataMap paramTipoDoc = new DataMap();
		paramTipoDoc.put("tipoDocumento", tipoDocumento.toString());

		// The single LY_DOC_LOGO row for this document type and position 'CE' comes back with its
		// columns aliased to unidadeResponsavel, unidadeFisica and curso. These are the names the
		// scope is matched against below.
		DataMap mapEscopo = repositorio.buscaResultadoUnicoSql(queryEscopo.toString(), paramTipoDoc);
		String escopo = null;
		if (mapEscopo != null) {
			// The scope is the alias of a non-null column. For example, UNIDADE_RESP null,
			// UNIDADE_FISICA set and CURSO null gives "unidadeFisica". If several columns are
			// non-null, the one visited last in the key iteration is kept.
			Set<String> setEscopo = mapEscopo.keySet();
			for (String key : setEscopo) {
				if (mapEscopo.get(key) != null) {
					escopo = key;
				}
			}
		} else {
			escopo = null;
		}

		// buscar imagem:
		StringBuilder queryImagem = new StringBuilder("select  ");
		queryImagem.append(" IMAGEM_LOGO ");
		queryImagem.append("from ");
		queryImagem.append(" LY_LOGO_IMAGEM LI join ");
		queryImagem.append(" LY_DOC_LOGO DL on LI.CHAVE = DL.CHAVE ");
		queryImagem.append("where ");
		queryImagem.append(" DOCUMENTO = :tipoDocumento AND ");
		queryImagem.append(" POSICAO = 'CE' ");

		Map<String, Object> pars = new HashMap<String, Object>();
		// The image query reuses the tipoDocumento parameter from the scope query, and scope
		// filters add their own parameters next to it.
		pars.putAll(paramTipoDoc);
		byte[] imagem = null;
		if (escopo != null) {
			// The student is loaded by primary key only when a scope exists, because only then is
			// one of its fields needed as a filter value.
			Ly_aluno aluno = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);
			if (escopo.equalsIgnoreCase("unidadeResponsavel")) {
				queryImagem.append(" AND ");
				queryImagem.append(" UNIDADE_RESP = :unidadeResponsavel");
				// The responsible unit in LY_DOC_LOGO is matched against the student's
				// unidade_ensino.
				pars.put("unidadeResponsavel", aluno.getUnidade_ensino());
			} else if (escopo.equalsIgnoreCase("unidadeFisica")) {
				queryImagem.append(" AND ");
				queryImagem.append(" UNIDADE_FISICA = :unidadeFisica");
				pars.put("unidadeFisica", aluno.getUnidade_fisica());
			} else if (escopo.equalsIgnoreCase("curso")) {
				queryImagem.append(" AND ");
				queryImagem.append(" CURSO = :curso");
				pars.put("curso", aluno.getCurso());
			}
			imagem = (byte[]) repositorio.buscaPrimeiroCampoSql(queryImagem.toString(), pars);
		} else {
			// With no scope row or no filled scope column, the image query is filtered only by
			// document type and position.
			imagem = (byte[]) repositorio.buscaPrimeiroCampoSql(queryImagem.toString(), pars);
		}
		return imagem;
	}

	@Override
	public InputStream getLogoBoletoCandidato(Long ofertaCurso, Boolean obterLogoApenasEmLyDocLogo) {
		if (repositorio == null) {
			return null;
		}
		// Here the course offering is checked as required before the flag is defaulted; the
		// student variant does these in the opposite order.
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");
		if (obterLogoApenasEmLyDocLogo == null) {
			obterLogoApenasEmLyDocLogo = false;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("ofertaCurso", ofertaCurso);
		// Same lookup as the student variant, but the department is reached through the course of
		// LY_OFERTA_CURSO instead of LY_ALUNO.
		String query = "SELECT IMAGEM AS IMAGEM " + " FROM LY_DEPTO D,      LY_CURSO C,   LY_OFERTA_CURSO O " + " WHERE (C.DEPTO IS NOT NULL) "
				+ " AND  (C.FACULDADE=D.FACULDADE) " + " AND (C.DEPTO=D.DEPTO) " + " AND (C.CURSO =O.CURSO) "
				+ " AND OFERTA_DE_CURSO = :ofertaCurso";
		byte[] arrayImagem = null;
		if (!obterLogoApenasEmLyDocLogo) {
			String pathImagem = (String) repositorio.buscaPrimeiroCampoSql(query.toString(), params);
			if (!Validacoes.ehNullOuVazio(pathImagem)) {
				arrayImagem = buscarImagemArquivo(pathImagem);
			}
		}
		if (arrayImagem == null || arrayImagem.length == 0) {
			arrayImagem = buscarImagemPorEscopoCandidato(ofertaCurso, TipoDocumento.BoletoPadrao);
		}
		if (arrayImagem != null && arrayImagem.length > 0) {
			return new ByteArrayInputStream(arrayImagem);
		}
		return null;
	}

	/**
	 * Counterpart of buscarImagemPorEscopo for a course offering. The offering is loaded by id and
	 * supplies the filter values.
	 */
	public byte[] buscarImagemPorEscopoCandidato(Long codOfertaCurso, TipoDocumento tipoDocumento) {
		// obter o escopo para pesquisa da imagem:
		StringBuilder queryEscopo = new StringBuilder("select ");
		queryEscopo.append(" UNIDADE_RESP as unidadeResponsavel, ");
		queryEscopo.append(" UNIDADE_FISICA as unidadeFisica, ");
		queryEscopo.append(" CURSO as curso ");
		queryEscopo.append(" FROM LY_DOC_LOGO WHERE ");
		queryEscopo.append(" DOCUMENTO = :tipoDocumento AND ");
		queryEscopo.append(" POSICAO = 'CE'");

		DataMap paramTipoDoc = new DataMap();
		paramTipoDoc.put("tipoDocumento", tipoDocumento.toString());

		DataMap mapEscopo = repositorio.buscaResultadoUnicoSql(queryEscopo.toString(), paramTipoDoc);
		String escopo = null;
		if (mapEscopo != null) {
			Set<String> setEscopo = mapEscopo.keySet();
			for (String key : setEscopo) {
				if (mapEscopo.get(key) != null) {
					escopo = key;
				}
			}
		} else {
			escopo = null;
		}

		// buscar imagem:
		StringBuilder queryImagem = new StringBuilder("select  ");
		queryImagem.append(" IMAGEM_LOGO ");
		queryImagem.append("from ");
		queryImagem.append(" LY_LOGO_IMAGEM LI join ");
		queryImagem.append(" LY_DOC_LOGO DL on LI.CHAVE = DL.CHAVE ");
		queryImagem.append("where ");
		queryImagem.append(" DOCUMENTO = :tipoDocumento AND ");
		queryImagem.append(" POSICAO = 'CE' ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.putAll(paramTipoDoc);
		byte[] imagem = null;
		if (escopo != null) {
			Ly_oferta_curso ofertaCurso = (Ly_oferta_curso) repositorio.buscarPorId(codOfertaCurso, Ly_oferta_curso.class);
			// Only the unidadeFisica and curso scopes add a condition here. A scope of
			// unidadeResponsavel adds none, so the query is filtered only by document and
			// position.
			if (escopo.equalsIgnoreCase("unidadeFisica")) {
				queryImagem.append(" AND ");
				queryImagem.append(" UNIDADE_FISICA = :unidadeFisica");
				pars.put("unidadeFisica", ofertaCurso.getUnidade_fisica());
			} else if (escopo.equalsIgnoreCase("curso")) {
				queryImagem.append(" AND ");
				queryImagem.append(" CURSO = :curso");
				pars.put("curso", ofertaCurso.getCurso());
			}
			imagem = (byte[]) repositorio.buscaPrimeiroCampoSql(queryImagem.toString(), pars);
		} else {
			imagem = (byte[]) repositorio.buscaPrimeiroCampoSql(queryImagem.toString(), pars);
		}
		return imagem;
	}

}
