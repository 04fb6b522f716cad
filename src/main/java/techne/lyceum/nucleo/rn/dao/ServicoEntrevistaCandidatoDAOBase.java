/*
 * Validates and persists rows of LY_ENTREVISTA_CANDIDATO, handled through the entity
 * Ly_entrevista_candidato. validarCampos picks which record to check for each operation and runs
 * the required-field check in validarNull and the length check in validarTamanhoCampos.
 * validarPrimaryKey and the three foreign-key checks ask the repository whether keys exist, and
 * whether rows exist in LY_CANDIDATO, LY_DOCENTE and LY_UNIDADE_FISICA. Every failure throws
 * LyceumException with text from getErrorMessage, which prefers a MensagemLyceum entry and
 * otherwise falls back to a built-in Portuguese sentence. Six execute methods each call a stored
 * procedure named after the table, skip the call when existeEP returns false, and pass the 17
 * columns by position in getDefinicaoColunas order. Each returns the text the procedure leaves in
 * parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_entrevista_candidato;

/**
 * Declares no fields, so all state lives in the entities passed to each method and in the
 * repository returned by getRepositorio().
 */
public abstract class ServicoEntrevistaCandidatoDAOBase extends ServicoDAO<Ly_entrevista_candidato> {

	/**
	 * Upper-case table name, in the same LY_ style and case as the tables in the foreign-key
	 * queries and the stored-procedure names below.
	 */
	public String getTabela() {
		return "LY_ENTREVISTA_CANDIDATO";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The 17 entries come in the same order as stored-procedure
	 * parameters 2 to 18 in the execute methods. The sizes equal the limits hard-coded in
	 * validarTamanhoCampos, so changing a size here does not change validation; both places must
	 * be edited together. DATA and HORA_INICIO carry 23, but no check in this class reads that
	 * size.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>(); 
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna", "CANDIDATO");
		candidato.put("tipoColuna", "T_CODIGO");
		candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);
		DataMap entrevistador = new DataMap();
		entrevistador.put("nomeColuna", "ENTREVISTADOR");
		entrevistador.put("tipoColuna", "T_NUMFUNC");
		// ENTREVISTADOR is the only T_NUMFUNC column. Its size of 15 is checked against the
		// characters of the number's decimal text, not a string field.
		entrevistador.put("tamanhoColuna", 15);
		listaColunas.add(entrevistador);
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		DataMap hora_inicio = new DataMap();
		hora_inicio.put("nomeColuna", "HORA_INICIO");
		hora_inicio.put("tipoColuna", "T_HORA");
		hora_inicio.put("tamanhoColuna", 23);
		listaColunas.add(hora_inicio);
		DataMap unidade_fis = new DataMap();
		unidade_fis.put("nomeColuna", "UNIDADE_FIS");
		unidade_fis.put("tipoColuna", "T_CODIGO");
		unidade_fis.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fis);
		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);
		// The ten FL_FIELD columns share type T_ALFAEXTRALARGE and size 2000. Each is
		// length-checked on its own and travels as its own procedure parameter, 9 to 18.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		// The caller gets a list built just now, so changing it does not affect what later calls
		// return.
		return listaColunas;
	}

	/**
	 * Turns a message key into display text. For each known key it asks MensagemLyceum for the
	 * key: a result that differs from the key is taken as a configured message and returned, and a
	 * result equal to the key falls back to the hard-coded default. Unknown keys are returned
	 * unchanged, and a null chave throws NullPointerException at the first equals. Example: if
	 * MensagemLyceum.get returns ...campo.concurso.nao.informado unchanged, the result is "Campo
	 * concurso não informado.".
	 */
	public String getErrorMessage(String chave){

		// Branches are tested top to bottom with String.equals, so matching is exact and
		// case-sensitive; a key with extra spaces misses every branch and comes back as is.
		if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.campo.concurso.nao.informado") ) {
			// When an entry exists, MensagemLyceum.get is called again on the next line, so a
			// configured message costs two lookups.
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo concurso não informado.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.concurso.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo concurso não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.campo.candidato.nao.informado") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo candidato não informado.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.candidato.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo candidato não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.campo.entrevistador.nao.informado") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo entrevistador não informado.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.entrevistador.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo entrevistador não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.campo.data.nao.informado") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data não informado.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.campo.hora_inicio.nao.informado") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo hora_inicio não informado.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.unidade_fis.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo unidade_fis não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.dependencia.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dependencia não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_01.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_02.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_03.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_04.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_05.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_06.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_07.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_08.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_09.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_10.nao.permitido") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}

		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.entrevistacandidato.nao.cadastrado") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "EntrevistaCandidato não cadastrado.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.entrevistacandidato.ja.cadastrado") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "EntrevistaCandidato já cadastrado.";
			}

		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.entrevistacandidato") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "Inserção não permitida: não existe Candidato associado a EntrevistaCandidato.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.entrevistacandidato") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "Alteração não permitida: não existe Candidato associado a EntrevistaCandidato.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.entrevistacandidato") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "Inserção não permitida: não existe Docente associado a EntrevistaCandidato.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.entrevistacandidato") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "Alteração não permitida: não existe Docente associado a EntrevistaCandidato.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.entrevistacandidato") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "Inserção não permitida: não existe UnidadeFisica associado a EntrevistaCandidato.";
			}
		} else if ( chave.equals("lyceum.ly_entrevista_candidato.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.entrevistacandidato") ) {
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) {
				return MensagemLyceum.get(chave);
			} else {				
				return "Alteração não permitida: não existe UnidadeFisica associado a EntrevistaCandidato.";
			}


		} else {
			return chave;
		}

	}

	/**
	 * Throws LyceumException for the first of CONCURSO, CANDIDATO, ENTREVISTADOR, DATA and
	 * HORA_INICIO that Validacoes.ehNullOuVazio reports as null or empty. Because the checks run
	 * in this order, the order decides which message appears when several values are missing. The
	 * other twelve columns may be null.
	 */
	protected void validarNull(Ly_entrevista_candidato entidade,boolean validaIdentity){
		// Example: with concurso "" and candidato null, both values fail, but only the concurso
		// message is raised because this check runs first.
		if ( Validacoes.ehNullOuVazio( entidade.getConcurso() ) ){
			throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.campo.concurso.nao.informado") );
		}
		if ( Validacoes.ehNullOuVazio( entidade.getCandidato() ) ){
			throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.campo.candidato.nao.informado") );
		}
		if ( Validacoes.ehNullOuVazio( entidade.getEntrevistador() ) ){
			throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.campo.entrevistador.nao.informado") );
		}
		if ( Validacoes.ehNullOuVazio( entidade.getData() ) ){
			throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.campo.data.nao.informado") );
		}
		if ( Validacoes.ehNullOuVazio( entidade.getHora_inicio() ) ){
			throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.campo.hora_inicio.nao.informado") );
		}
	}

	/**
	 * Rejects any non-null value longer than its column size: 20 for the code columns, 15 for
	 * ENTREVISTADOR and 2000 for each FL_FIELD. Null values pass, so this never duplicates
	 * validarNull, and only the first oversized field is reported. Lengths come from
	 * String.length(), which counts UTF-16 code units, not bytes.
	 */
	protected void validarTamanhoCampos(Ly_entrevista_candidato entidade){
		// The test is strictly greater than, so exactly 20 characters pass and a 21-character
		// concurso throws.
		if ( (entidade.getConcurso()!= null) && ( entidade.getConcurso().length()> 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if ( (entidade.getCandidato()!= null) && ( entidade.getCandidato().length()> 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.candidato.nao.permitido"));
		}
		// ENTREVISTADOR is measured through toString(), so any minus sign counts too:
		// 123456789012345 (15 digits) passes and 1234567890123456 (16 digits) fails.
		if ( (entidade.getEntrevistador()!= null) && ( entidade.getEntrevistador().toString().length()> 15 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.entrevistador.nao.permitido"));
		}
		// UNIDADE_FIS is also looked up in LY_UNIDADE_FISICA by
		// validarForeignKeyFkLyEntrCandidatoUnfis. DEPENDENCIA, checked next, gets no such lookup
		// in this class.
		if ( (entidade.getUnidade_fis()!= null) && ( entidade.getUnidade_fis().length()> 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
		}
		if ( (entidade.getDependencia()!= null) && ( entidade.getDependencia().length()> 20 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}
		// Each FL_FIELD has its own check and key, so the message names exactly which of the ten
		// fields is too long.
		if ( (entidade.getFl_field_01()!= null) && ( entidade.getFl_field_01().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if ( (entidade.getFl_field_02()!= null) && ( entidade.getFl_field_02().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if ( (entidade.getFl_field_03()!= null) && ( entidade.getFl_field_03().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if ( (entidade.getFl_field_04()!= null) && ( entidade.getFl_field_04().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if ( (entidade.getFl_field_05()!= null) && ( entidade.getFl_field_05().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if ( (entidade.getFl_field_06()!= null) && ( entidade.getFl_field_06().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if ( (entidade.getFl_field_07()!= null) && ( entidade.getFl_field_07().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if ( (entidade.getFl_field_08()!= null) && ( entidade.getFl_field_08().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if ( (entidade.getFl_field_09()!= null) && ( entidade.getFl_field_09().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if ( (entidade.getFl_field_10()!= null) && ( entidade.getFl_field_10().length()> 2000 ) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Picks the record to validate by operation: the new one for INSERCAO, the old one for REMOCAO
	 * and both for ALTERACAO. For ALTERACAO the new record is checked first, so its faults are
	 * reported before any in the old record. Any other operation runs no field checks. Within each
	 * record the required-field test comes before the length test, so a missing value is reported
	 * even when another field is also oversized.
	 */
	@Override
	protected void validarCampos(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else {
			if (operacao == OperacaoDAO.REMOCAO){
				// On removal the record being removed comes in as entidadeVelha; entidadeNova is
				// not read on this path.
				validarNull(entidadeVelha,true);
				validarTamanhoCampos(entidadeVelha);
			} else {
				if (operacao == OperacaoDAO.ALTERACAO){
					validarNull(entidadeNova,true);
					validarTamanhoCampos(entidadeNova);
					validarNull(entidadeVelha,true);
					validarTamanhoCampos(entidadeVelha);
				}
			}
		}
	}

	/**
	 * Checks the key through getRepositorio().existePK for the entity class. REMOCAO fails when
	 * the old record has no key or its key is not stored. ALTERACAO fails only when the new record
	 * has a key that is not stored, so a null key there passes. INSERCAO fails when a non-null key
	 * already exists. Other operations do nothing. Example: inserting a record whose getPK() is
	 * already stored raises the "já cadastrado" message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO){
			// The null test short-circuits, so existePK is never given a null key here.
			if ( (entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_entrevista_candidato.class)) ){
				throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.entrevistacandidato.nao.cadastrado") );
			}
		} else if (operacao == OperacaoDAO.ALTERACAO){
       // The new record's key is the one looked up. An alteration that changes key columns is
       // therefore rejected unless a row with the new key is already stored.
       if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_entrevista_candidato.class)) ){
        throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.entrevistacandidato.nao.cadastrado") );
       }
    } else if (operacao == OperacaoDAO.INSERCAO){
			// A null key skips the lookup, so a record without a key passes this check.
			if ( (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_entrevista_candidato.class)) ){
				throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro.entrevistacandidato.ja.cadastrado") );
			}
		}
	}

	/**
	 * Requires the new record's CANDIDATO and CONCURSO to appear together in one LY_CANDIDATO row,
	 * on insertion and alteration only. If either value is null the lookup is skipped; validarNull
	 * reports those values instead. On alteration it is also skipped when both values equal the
	 * old record's. Example: changing only CONCURSO from A to B for candidate X queries for X with
	 * B.
	 */
	protected void validarForeignKeyFkLyEntrCandidatoCand(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if((entidadeNova.getCandidato() == null) || (entidadeNova.getConcurso() == null))
				return;
			// equals is called on the new values, which are non-null at this point. A null old
			// value simply compares unequal, and the lookup runs.
			if ( ( operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) ){
				return;
			}

			// SELECT DISTINCT 1 only tests whether a matching row exists. The values are bound by
			// name through the params map, not concatenated into the SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_CANDIDATO");
			query.append(" WHERE ");
			query.append(" LY_CANDIDATO.CANDIDATO = :candidato ");
			query.append(" AND ");
			query.append(" LY_CANDIDATO.CONCURSO = :concurso ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("candidato",entidadeNova.getCandidato());
			params.put("concurso",entidadeNova.getConcurso());
			if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
				// The key includes the lowercased operation. When toString returns INSERCAO it
				// becomes
				// lyceum.ly_entrevista_candidato.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.entrevistacandidato,
				// which getErrorMessage knows.
				throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro."+operacao.toString().toLowerCase() +".nao.permitida.nao.existe.candidato.associado.a.entrevistacandidato") );
			}
		}
	}
	/**
	 * Same pattern for ENTREVISTADOR against LY_DOCENTE.NUM_FUNC. The lookup is skipped when the
	 * value is null or, on alteration, when equals finds it unchanged; otherwise a missing docente
	 * throws with the docente key.
	 */
	protected void validarForeignKeyFkLyEntrCandidatoDocente(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getEntrevistador() == null)
				return;
			// A null interviewer in the old record counts as a change, so the lookup runs.
			if ( ( operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getEntrevistador().equals(entidadeVelha.getEntrevistador())) ){
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_DOCENTE");
			query.append(" WHERE ");
			// The interviewer value goes into the map as the entity holds it; this code applies no
			// conversion before it is compared to NUM_FUNC.
			query.append(" LY_DOCENTE.NUM_FUNC = :entrevistador ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("entrevistador",entidadeNova.getEntrevistador());
			if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
				throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro."+operacao.toString().toLowerCase() +".nao.permitida.nao.existe.docente.associado.a.entrevistacandidato") );
			}
		}
	}
	/**
	 * Same pattern for UNIDADE_FIS against LY_UNIDADE_FISICA. A null unit is allowed, but any
	 * given unit must exist. DEPENDENCIA is not checked here, although it travels with the unit to
	 * the procedures.
	 */
	protected void validarForeignKeyFkLyEntrCandidatoUnfis(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getUnidade_fis() == null)
				return;
			if ( ( operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis())) ){
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_UNIDADE_FISICA");
			query.append(" WHERE ");
			query.append(" LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ");
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("unidade_fis",entidadeNova.getUnidade_fis());
			if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
				throw new LyceumException( getErrorMessage("lyceum.ly_entrevista_candidato.cadastro."+operacao.toString().toLowerCase() +".nao.permitida.nao.existe.unidadefisica.associado.a.entrevistacandidato") );
			}
		}
	}

	/**
	 * Runs the three reference checks in a fixed order: candidate pair, interviewer, then physical
	 * unit. The first missing reference throws, and the later queries do not run. For REMOCAO all
	 * three return without querying.
	 */
	@Override
	protected void validarForeignKey(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyEntrCandidatoCand(entidadeVelha, entidadeNova,operacao);
		validarForeignKeyFkLyEntrCandidatoDocente(entidadeVelha, entidadeNova,operacao);
		validarForeignKeyFkLyEntrCandidatoUnfis(entidadeVelha, entidadeNova,operacao);
	}

	/**
	 * Calls a_APrI_LY_ENTREVISTA_CANDIDATO with 18 positional parameters. All 18 are registered as
	 * outputs, so after execution every entity field is overwritten with what the procedure hands
	 * back, including any value it changed. Returns null without touching the database when
	 * existeEP returns false for this name; otherwise returns parameter 1's text, which may itself
	 * be null.
	 */
	@Override
	protected String executePrI(Ly_entrevista_candidato entidade) {
		if ( !existeEP("a_APrI_LY_ENTREVISTA_CANDIDATO") ) {
			// The early return comes before getConnection, so no connection or statement is used
			// when the procedure is skipped.
			return null;
		}
		// try-with-resources closes only the statement; conn comes from the repository and is left
		// open here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ENTREVISTA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 carries the procedure's error message back; the others are read back into the entity
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCandidato());
			// ENTREVISTADOR is sent as a BigDecimal to match the NUMERIC registration below; a
			// null interviewer is sent as SQL NULL.
			stmt.setBigDecimal(4, entidade.getEntrevistador()!=null?new java.math.BigDecimal(entidade.getEntrevistador()):null);
			// Dates go through getTime() into java.sql.Timestamp, so DATA and HORA_INICIO travel
			// as full timestamps with milliseconds.
			stmt.setTimestamp(5, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			stmt.setTimestamp(6, entidade.getHora_inicio()!=null?new java.sql.Timestamp(entidade.getHora_inicio().getTime()):null);
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getDependencia());
			stmt.setString(9, entidade.getFl_field_01());
			stmt.setString(10, entidade.getFl_field_02());
			stmt.setString(11, entidade.getFl_field_03());
			stmt.setString(12, entidade.getFl_field_04());
			stmt.setString(13, entidade.getFl_field_05());
			stmt.setString(14, entidade.getFl_field_06());
			stmt.setString(15, entidade.getFl_field_07());
			stmt.setString(16, entidade.getFl_field_08());
			stmt.setString(17, entidade.getFl_field_09());
			stmt.setString(18, entidade.getFl_field_10());
			// Each parameter is both set and registered, making all 18 in-out. The types follow
			// the set calls: VARCHAR for text, NUMERIC for the interviewer and TIMESTAMP for the
			// two dates.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.execute();
			erro= stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setCandidato(stmt.getString(3));
			// getLong returns 0 when the NUMERIC output is SQL NULL, so in that case the
			// interviewer comes back as 0, not null.
			entidade.setEntrevistador(stmt.getLong(4));
			entidade.setData(stmt.getTimestamp(5));
			entidade.setHora_inicio(stmt.getTimestamp(6));
			entidade.setUnidade_fis(stmt.getString(7));
			entidade.setDependencia(stmt.getString(8));
			entidade.setFl_field_01(stmt.getString(9));
			entidade.setFl_field_02(stmt.getString(10));
			entidade.setFl_field_03(stmt.getString(11));
			entidade.setFl_field_04(stmt.getString(12));
			entidade.setFl_field_05(stmt.getString(13));
			entidade.setFl_field_06(stmt.getString(14));
			entidade.setFl_field_07(stmt.getString(15));
			entidade.setFl_field_08(stmt.getString(16));
			entidade.setFl_field_09(stmt.getString(17));
			entidade.setFl_field_10(stmt.getString(18));
			// A null here means the procedure left parameter 1 empty, while the null from the
			// existeEP shortcut means no call was made.
			return erro;
		} catch (SQLException e) {
			// Any SQLException from prepareCall, the set calls or execute is rethrown as
			// TechneApplicationException carrying only the driver's message text.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_ENTREVISTA_CANDIDATO with the same 18-parameter layout as executePrI. Only
	 * parameter 1 is registered as an output, so this code leaves the entity unchanged and returns
	 * only the procedure's text.
	 */
	@Override
	protected String executePoI(Ly_entrevista_candidato entidade) {
		if ( !existeEP("a_APoI_LY_ENTREVISTA_CANDIDATO") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The placeholder count must equal the 18 set calls. Adding a column means editing this
		// string, the set calls and the procedure signature together.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ENTREVISTA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCandidato());
			stmt.setBigDecimal(4, entidade.getEntrevistador()!=null?new java.math.BigDecimal(entidade.getEntrevistador()):null);
			stmt.setTimestamp(5, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			stmt.setTimestamp(6, entidade.getHora_inicio()!=null?new java.sql.Timestamp(entidade.getHora_inicio().getTime()):null);
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getDependencia());
			stmt.setString(9, entidade.getFl_field_01());
			stmt.setString(10, entidade.getFl_field_02());
			stmt.setString(11, entidade.getFl_field_03());
			stmt.setString(12, entidade.getFl_field_04());
			stmt.setString(13, entidade.getFl_field_05());
			stmt.setString(14, entidade.getFl_field_06());
			stmt.setString(15, entidade.getFl_field_07());
			stmt.setString(16, entidade.getFl_field_08());
			stmt.setString(17, entidade.getFl_field_09());
			stmt.setString(18, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only parameter 1 is read after execute, since it is the only output registered.
			stmt.execute();
			erro= stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Wraps the driver's message in TechneApplicationException, as in executePrI.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_ENTREVISTA_CANDIDATO with 35 parameters: 1 for returned text, 2 to 18 for
	 * the old record's columns and 19 to 35 for the new record's columns in the same order. The
	 * procedure receives old before new, the reverse of this method's arguments. Only parameter 1
	 * and positions 19 to 35 are outputs, so the procedure's version of the new record is copied
	 * into entidadeNova. Returns null without a call when existeEP returns false.
	 */
	@Override
	protected String executePrU(Ly_entrevista_candidato entidadeNova, Ly_entrevista_candidato entidadeVelha) {
		if ( !existeEP("a_APrU_LY_ENTREVISTA_CANDIDATO") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ENTREVISTA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values sit at column index plus 1, so CONCURSO is 2, ENTREVISTADOR is 4 and
			// FL_FIELD_10 is 18.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getCandidato());
			stmt.setBigDecimal(4, entidadeVelha.getEntrevistador()!=null?new java.math.BigDecimal(entidadeVelha.getEntrevistador()):null);
			stmt.setTimestamp(5, entidadeVelha.getData()!=null?new java.sql.Timestamp(entidadeVelha.getData().getTime()):null);
			stmt.setTimestamp(6, entidadeVelha.getHora_inicio()!=null?new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()):null);
			stmt.setString(7, entidadeVelha.getUnidade_fis());
			stmt.setString(8, entidadeVelha.getDependencia());
			stmt.setString(9, entidadeVelha.getFl_field_01());
			stmt.setString(10, entidadeVelha.getFl_field_02());
			stmt.setString(11, entidadeVelha.getFl_field_03());
			stmt.setString(12, entidadeVelha.getFl_field_04());
			stmt.setString(13, entidadeVelha.getFl_field_05());
			stmt.setString(14, entidadeVelha.getFl_field_06());
			stmt.setString(15, entidadeVelha.getFl_field_07());
			stmt.setString(16, entidadeVelha.getFl_field_08());
			stmt.setString(17, entidadeVelha.getFl_field_09());
			stmt.setString(18, entidadeVelha.getFl_field_10());
			// New values sit 17 places later: CONCURSO is 19, ENTREVISTADOR is 21 and FL_FIELD_10
			// is 35.
			stmt.setString(19, entidadeNova.getConcurso());
			stmt.setString(20, entidadeNova.getCandidato());
			stmt.setBigDecimal(21, entidadeNova.getEntrevistador()!=null?new java.math.BigDecimal(entidadeNova.getEntrevistador()):null);
			stmt.setTimestamp(22, entidadeNova.getData()!=null?new java.sql.Timestamp(entidadeNova.getData().getTime()):null);
			stmt.setTimestamp(23, entidadeNova.getHora_inicio()!=null?new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()):null);
			stmt.setString(24, entidadeNova.getUnidade_fis());
			stmt.setString(25, entidadeNova.getDependencia());
			stmt.setString(26, entidadeNova.getFl_field_01());
			stmt.setString(27, entidadeNova.getFl_field_02());
			stmt.setString(28, entidadeNova.getFl_field_03());
			stmt.setString(29, entidadeNova.getFl_field_04());
			stmt.setString(30, entidadeNova.getFl_field_05());
			stmt.setString(31, entidadeNova.getFl_field_06());
			stmt.setString(32, entidadeNova.getFl_field_07());
			stmt.setString(33, entidadeNova.getFl_field_08());
			stmt.setString(34, entidadeNova.getFl_field_09());
			stmt.setString(35, entidadeNova.getFl_field_10());
			// Positions 2 to 18 are not registered, so they stay input-only and nothing is read
			// back into entidadeVelha.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.TIMESTAMP);
			stmt.registerOutParameter(23, Types.TIMESTAMP);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);
			stmt.execute();
			erro= stmt.getString(1);
			// Each setter reads the output at its new-value position, so the offset of 17 from the
			// old slots must be kept if columns are added.
			entidadeNova.setConcurso(stmt.getString(19));
			entidadeNova.setCandidato(stmt.getString(20));
			// As in executePrI, a SQL NULL interviewer is read by getLong as 0.
			entidadeNova.setEntrevistador(stmt.getLong(21));
			entidadeNova.setData(stmt.getTimestamp(22));
			entidadeNova.setHora_inicio(stmt.getTimestamp(23));
			entidadeNova.setUnidade_fis(stmt.getString(24));
			entidadeNova.setDependencia(stmt.getString(25));
			entidadeNova.setFl_field_01(stmt.getString(26));
			entidadeNova.setFl_field_02(stmt.getString(27));
			entidadeNova.setFl_field_03(stmt.getString(28));
			entidadeNova.setFl_field_04(stmt.getString(29));
			entidadeNova.setFl_field_05(stmt.getString(30));
			entidadeNova.setFl_field_06(stmt.getString(31));
			entidadeNova.setFl_field_07(stmt.getString(32));
			entidadeNova.setFl_field_08(stmt.getString(33));
			entidadeNova.setFl_field_09(stmt.getString(34));
			entidadeNova.setFl_field_10(stmt.getString(35));
			return erro;
		} catch (SQLException e) {
			// Wraps the driver's message in TechneApplicationException, as in the other execute
			// methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_ENTREVISTA_CANDIDATO with the same 35-parameter layout as executePrU, old
	 * values first. Only parameter 1 is registered as an output, so neither record is modified and
	 * only the procedure's text is returned.
	 */
	@Override
	protected String executePoU(Ly_entrevista_candidato entidadeNova, Ly_entrevista_candidato entidadeVelha) {
		if ( !existeEP("a_APoU_LY_ENTREVISTA_CANDIDATO") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ENTREVISTA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values fill positions 2 to 18 and new values 19 to 35, mirroring executePrU, so
			// both procedures receive matching positions.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getCandidato());
			stmt.setBigDecimal(4, entidadeVelha.getEntrevistador()!=null?new java.math.BigDecimal(entidadeVelha.getEntrevistador()):null);
			stmt.setTimestamp(5, entidadeVelha.getData()!=null?new java.sql.Timestamp(entidadeVelha.getData().getTime()):null);
			stmt.setTimestamp(6, entidadeVelha.getHora_inicio()!=null?new java.sql.Timestamp(entidadeVelha.getHora_inicio().getTime()):null);
			stmt.setString(7, entidadeVelha.getUnidade_fis());
			stmt.setString(8, entidadeVelha.getDependencia());
			stmt.setString(9, entidadeVelha.getFl_field_01());
			stmt.setString(10, entidadeVelha.getFl_field_02());
			stmt.setString(11, entidadeVelha.getFl_field_03());
			stmt.setString(12, entidadeVelha.getFl_field_04());
			stmt.setString(13, entidadeVelha.getFl_field_05());
			stmt.setString(14, entidadeVelha.getFl_field_06());
			stmt.setString(15, entidadeVelha.getFl_field_07());
			stmt.setString(16, entidadeVelha.getFl_field_08());
			stmt.setString(17, entidadeVelha.getFl_field_09());
			stmt.setString(18, entidadeVelha.getFl_field_10());
			stmt.setString(19, entidadeNova.getConcurso());
			stmt.setString(20, entidadeNova.getCandidato());
			stmt.setBigDecimal(21, entidadeNova.getEntrevistador()!=null?new java.math.BigDecimal(entidadeNova.getEntrevistador()):null);
			stmt.setTimestamp(22, entidadeNova.getData()!=null?new java.sql.Timestamp(entidadeNova.getData().getTime()):null);
			stmt.setTimestamp(23, entidadeNova.getHora_inicio()!=null?new java.sql.Timestamp(entidadeNova.getHora_inicio().getTime()):null);
			stmt.setString(24, entidadeNova.getUnidade_fis());
			stmt.setString(25, entidadeNova.getDependencia());
			stmt.setString(26, entidadeNova.getFl_field_01());
			stmt.setString(27, entidadeNova.getFl_field_02());
			stmt.setString(28, entidadeNova.getFl_field_03());
			stmt.setString(29, entidadeNova.getFl_field_04());
			stmt.setString(30, entidadeNova.getFl_field_05());
			stmt.setString(31, entidadeNova.getFl_field_06());
			stmt.setString(32, entidadeNova.getFl_field_07());
			stmt.setString(33, entidadeNova.getFl_field_08());
			stmt.setString(34, entidadeNova.getFl_field_09());
			stmt.setString(35, entidadeNova.getFl_field_10());
			// Unlike executePrU, positions 19 to 35 are not registered, so the procedure's values
			// for the new record are not read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro= stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_ENTREVISTA_CANDIDATO with the record being deleted in the 18-parameter
	 * layout. Every parameter is registered as an output, and outputs 2 to 18 are copied back into
	 * entidade before parameter 1's text is returned. Returns null without a call when existeEP
	 * returns false.
	 */
	@Override
	protected String executePrD(Ly_entrevista_candidato entidade) {
		if ( !existeEP("a_APrD_LY_ENTREVISTA_CANDIDATO") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ENTREVISTA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCandidato());
			stmt.setBigDecimal(4, entidade.getEntrevistador()!=null?new java.math.BigDecimal(entidade.getEntrevistador()):null);
			stmt.setTimestamp(5, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			stmt.setTimestamp(6, entidade.getHora_inicio()!=null?new java.sql.Timestamp(entidade.getHora_inicio().getTime()):null);
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getDependencia());
			stmt.setString(9, entidade.getFl_field_01());
			stmt.setString(10, entidade.getFl_field_02());
			stmt.setString(11, entidade.getFl_field_03());
			stmt.setString(12, entidade.getFl_field_04());
			stmt.setString(13, entidade.getFl_field_05());
			stmt.setString(14, entidade.getFl_field_06());
			stmt.setString(15, entidade.getFl_field_07());
			stmt.setString(16, entidade.getFl_field_08());
			stmt.setString(17, entidade.getFl_field_09());
			stmt.setString(18, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.execute();
			erro= stmt.getString(1);
			entidade.setConcurso(stmt.getString(2));
			entidade.setCandidato(stmt.getString(3));
			// getLong turns a SQL NULL interviewer into 0 here too.
			entidade.setEntrevistador(stmt.getLong(4));
			entidade.setData(stmt.getTimestamp(5));
			entidade.setHora_inicio(stmt.getTimestamp(6));
			entidade.setUnidade_fis(stmt.getString(7));
			entidade.setDependencia(stmt.getString(8));
			entidade.setFl_field_01(stmt.getString(9));
			entidade.setFl_field_02(stmt.getString(10));
			entidade.setFl_field_03(stmt.getString(11));
			entidade.setFl_field_04(stmt.getString(12));
			entidade.setFl_field_05(stmt.getString(13));
			entidade.setFl_field_06(stmt.getString(14));
			entidade.setFl_field_07(stmt.getString(15));
			entidade.setFl_field_08(stmt.getString(16));
			entidade.setFl_field_09(stmt.getString(17));
			entidade.setFl_field_10(stmt.getString(18));
			return erro;
		} catch (SQLException e) {
			// Wraps the driver's message in TechneApplicationException, like the other execute
			// methods.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_ENTREVISTA_CANDIDATO with the same 18 values. Only parameter 1 is an output,
	 * so entidade keeps the values it came in with and the procedure's text is returned.
	 */
	@Override
	protected String executePoD(Ly_entrevista_candidato entidade) {
		if ( !existeEP("a_APoD_LY_ENTREVISTA_CANDIDATO") ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ENTREVISTA_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCandidato());
			stmt.setBigDecimal(4, entidade.getEntrevistador()!=null?new java.math.BigDecimal(entidade.getEntrevistador()):null);
			stmt.setTimestamp(5, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			stmt.setTimestamp(6, entidade.getHora_inicio()!=null?new java.sql.Timestamp(entidade.getHora_inicio().getTime()):null);
			stmt.setString(7, entidade.getUnidade_fis());
			stmt.setString(8, entidade.getDependencia());
			stmt.setString(9, entidade.getFl_field_01());
			stmt.setString(10, entidade.getFl_field_02());
			stmt.setString(11, entidade.getFl_field_03());
			stmt.setString(12, entidade.getFl_field_04());
			stmt.setString(13, entidade.getFl_field_05());
			stmt.setString(14, entidade.getFl_field_06());
			stmt.setString(15, entidade.getFl_field_07());
			stmt.setString(16, entidade.getFl_field_08());
			stmt.setString(17, entidade.getFl_field_09());
			stmt.setString(18, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// The returned text is whatever the procedure left in parameter 1, possibly null.
			erro= stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
