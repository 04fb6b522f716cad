/*
 * Describes and guards writes to the LY_PROVAS_POR_GRUPO table. Each row carries DISCIPLINA,
 * PROVA_OFICIAL, GRUPO and PROVA_NAO_OFICIAL, plus ten FL_FIELD columns of up to 2000 characters.
 * The abstract class extends ServicoDAO and fills in its hooks: column metadata, message lookup,
 * checks for required values, lengths, the primary key and two foreign keys, and six methods that
 * call optional stored procedures. Every validation failure is a LyceumException whose text comes
 * from getErrorMessage, so the keys used by the validators must match the keys that method
 * recognises. Each procedure method first asks existeEP whether the procedure exists. It returns
 * the procedure's parameter 1 as an error string, and some also copy returned column values back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_provas_por_grupo;

/**
 * Módulo de integração com o banco de dados da entidade Ly_provas_por_grupo
 *
 */
public abstract class ServicoProvasPorGrupoDAOBase extends ServicoDAO<Ly_provas_por_grupo>{


	/**
	 * Upper-case table name for the base class; the six stored procedure names below embed the
	 * same name.
	 */
	public String getTabela() {
		return "LY_PROVAS_POR_GRUPO";
	}

	/**
	 * Builds a new list of fourteen column descriptors on every call, each a DataMap with
	 * nomeColuna, tipoColuna and tamanhoColuna. The order is DISCIPLINA, PROVA_OFICIAL, GRUPO,
	 * PROVA_NAO_OFICIAL, then FL_FIELD_01 to FL_FIELD_10. That is also the order of parameters 2
	 * to 15 in every stored procedure call below. The sizes here are the same limits
	 * validarTamanhoCampos enforces, so a size changed in one place must be changed in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Reused variable: each block assigns a fresh DataMap before filling it, so no two
		// descriptors share a map.
		DataMap coluna = null;
		
		coluna = new DataMap();
		coluna.put("nomeColuna" , "DISCIPLINA");
		coluna.put("tipoColuna" , "T_CODIGO");
		// 20 is the maximum length validarTamanhoCampos accepts for DISCIPLINA.
		coluna.put("tamanhoColuna" , 20);
		listaColunas.add( coluna );
		
		coluna = new DataMap();
		coluna.put("nomeColuna" , "PROVA_OFICIAL");
		coluna.put("tipoColuna" , "T_PROVA10");
		// PROVA_OFICIAL and PROVA_NAO_OFICIAL share type T_PROVA10 and a limit of 10 characters.
		coluna.put("tamanhoColuna" , 10);
		listaColunas.add( coluna );
		
		coluna = new DataMap();
		coluna.put("nomeColuna" , "GRUPO");
		coluna.put("tipoColuna" , "T_CODIGO");
		// GRUPO has the same type and 20-character limit as DISCIPLINA.
		coluna.put("tamanhoColuna" , 20);
		listaColunas.add( coluna );
		
		coluna = new DataMap();
		coluna.put("nomeColuna" , "PROVA_NAO_OFICIAL");
		coluna.put("tipoColuna" , "T_PROVA10");
		coluna.put("tamanhoColuna" , 10);
		listaColunas.add( coluna );
		// The ten FL_FIELD columns follow, all T_ALFAEXTRALARGE with 2000 characters; validarNull
		// does not require any of them.
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_01");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_02");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_03");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_04");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_05");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_06");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_07");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_08");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_09");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		coluna = new DataMap();
		coluna.put("nomeColuna" , "FL_FIELD_10");
		coluna.put("tipoColuna" , "T_ALFAEXTRALARGE");
		coluna.put("tamanhoColuna" , 2000);
		listaColunas.add( coluna );
		// Fourteen entries, so list indexes 0 to 13 line up with stored procedure positions 2 to
		// 15.
		return listaColunas;
	}

	/**
	 * Resolves a message key to display text. For each known key it asks MensagemLyceum for the
	 * text. When that lookup returns a string equal to the key, the built-in Portuguese text is
	 * used instead. An unrecognised key is returned unchanged. chave must not be null, because the
	 * first test calls chave.equals on it.
	 */
	public String getErrorMessage(String chave) {
		if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.campo.disciplina.nao.informado") ) {
			// On a hit MensagemLyceum.get is called twice, once to compare and once to return;
			// every branch below repeats this pattern.
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			// Example: if MensagemLyceum.get("...disciplina.nao.informado") returns that same key,
			// the caller receives "Campo disciplina não informado.".
			return "Campo disciplina não informado.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.disciplina.nao.permitido") ) {
			// Keys containing "tamanho.campo" are raised by validarTamanhoCampos, while the
			// "campo...nao.informado" keys come from validarNull.
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.campo.prova_oficial.nao.informado") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Campo prova_oficial não informado.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.prova_oficial.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo prova_oficial não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.campo.grupo.nao.informado") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Campo grupo não informado.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.grupo.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grupo não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.campo.prova_nao_oficial.nao.informado") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Campo prova_nao_oficial não informado.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.prova_nao_oficial.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo prova_nao_oficial não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_01.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			// FL_FIELD keys exist only in the length form, since those columns are never checked
			// for presence.
			return "Tamanho do campo fl_field_01 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_02.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_03.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_04.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_05.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_06.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_07.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_08.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_09.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_10.nao.permitido") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.provasporgrupo.nao.cadastrado") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			// The two provasporgrupo keys come from validarPrimaryKey: "nao.cadastrado" when
			// removing or updating a key that is not stored, "ja.cadastrado" when inserting a key
			// that is.
			return "ProvasPorGrupo não cadastrado.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.provasporgrupo.ja.cadastrado") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "ProvasPorGrupo já cadastrado.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.insercao.nao.permitida.nao.existe.grupoprovas.associado.a.provasporgrupo") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			// The four keys from here on are assembled at run time by the foreign-key validators
			// from the operation name. Their "insercao" and "alteracao" segments must keep
			// matching what those methods build.
			return "Inserção não permitida: não existe GrupoProvas associado a ProvasPorGrupo.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.alteracao.nao.permitida.nao.existe.grupoprovas.associado.a.provasporgrupo") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe GrupoProvas associado a ProvasPorGrupo.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.insercao.nao.permitida.nao.existe.provadiscip.associado.a.provasporgrupo") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe ProvaDiscip associado a ProvasPorGrupo.";
		} else if( chave.equals("lyceum.ly_provas_por_grupo.cadastro.alteracao.nao.permitida.nao.existe.provadiscip.associado.a.provasporgrupo") ) {
			if( !chave.equals( MensagemLyceum.get(chave) )) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe ProvaDiscip associado a ProvasPorGrupo.";
		}
		// Any key not listed comes back as is, so a mistyped key appears in the exception text as
		// the raw key.
		return chave;
	}

	
	/**
	 * Rejects the entity when Validacoes.ehNullOuVazio flags any of the four key columns. The
	 * checks run in the order DISCIPLINA, PROVA_OFICIAL, GRUPO, PROVA_NAO_OFICIAL, so only the
	 * first failing column is reported. The FL_FIELD columns are not checked here. entidade must
	 * not be null, because its getters are called directly.
	 */
	protected void validarNull(Ly_provas_por_grupo entidade , boolean validaIdentity ) {
								
		if ( Validacoes.ehNullOuVazio(entidade.getDisciplina() ) ) {
			throw new LyceumException( getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.campo.disciplina.nao.informado"));
		}
								
		if ( Validacoes.ehNullOuVazio(entidade.getProva_oficial() ) ) {
			throw new LyceumException( getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.campo.prova_oficial.nao.informado"));
		}
								
		if ( Validacoes.ehNullOuVazio(entidade.getGrupo() ) ) {
			throw new LyceumException( getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.campo.grupo.nao.informado"));
		}
								
		if ( Validacoes.ehNullOuVazio(entidade.getProva_nao_oficial() ) ) {
			throw new LyceumException( getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.campo.prova_nao_oficial.nao.informado"));
		}
								
	}

	/**
	 * Enforces the sizes declared in getDefinicaoColunas: 20 for DISCIPLINA and GRUPO, 10 for both
	 * prova columns, and 2000 for each FL_FIELD. Null values pass, because presence is
	 * validarNull's job. The first oversize column in declaration order raises its "tamanho.campo"
	 * message. Length is String.length, counted in UTF-16 units.
	 */
	protected void validarTamanhoCampos(Ly_provas_por_grupo entidade) {
		// Example: a DISCIPLINA of 21 characters fails while one of exactly 20 passes. The null
		// test comes first, so length() is never called on null.
		if ( entidade.getDisciplina() != null  && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		// 10 is the limit for PROVA_OFICIAL, the same as for PROVA_NAO_OFICIAL below.
		if ( entidade.getProva_oficial() != null  && entidade.getProva_oficial().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.prova_oficial.nao.permitido"));
		}
		if ( entidade.getGrupo() != null  && entidade.getGrupo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		if ( entidade.getProva_nao_oficial() != null  && entidade.getProva_nao_oficial().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.prova_nao_oficial.nao.permitido"));
		}
		// An absent FL_FIELD value is skipped here; only text longer than 2000 characters fails.
		if ( entidade.getFl_field_01() != null  && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if ( entidade.getFl_field_02() != null  && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if ( entidade.getFl_field_03() != null  && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if ( entidade.getFl_field_04() != null  && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if ( entidade.getFl_field_05() != null  && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if ( entidade.getFl_field_06() != null  && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if ( entidade.getFl_field_07() != null  && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if ( entidade.getFl_field_08() != null  && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if ( entidade.getFl_field_09() != null  && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if ( entidade.getFl_field_10() != null  && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Picks the entity to check for each operation: the new one on insert, the old one on removal,
	 * and both on update. On update the new entity is checked before the old, so an invalid new
	 * value is reported ahead of any problem in the stored row. For each entity, presence is
	 * checked before length. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_provas_por_grupo entidadeVelha, Ly_provas_por_grupo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			
			// The old entity must also be complete and within size, so a stored row that already
			// breaks these rules blocks its own update.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the composite key through getRepositorio().existePK against Ly_provas_por_grupo. On
	 * removal a null key counts as not stored. On update and insert the lookup is skipped when the
	 * new entity's key is null.
	 */
	@Override
	protected void validarPrimaryKey(Ly_provas_por_grupo entidadeVelha, Ly_provas_por_grupo entidadeNova,	OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test short-circuits first, so existePK is never called with a null key
			// here.
			if( entidadeVelha.getPK() == null || !getRepositorio().existePK( entidadeVelha.getPK(), Ly_provas_por_grupo.class ) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.provasporgrupo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Only the new key is checked on update, and it must already exist. An update that
			// moves the key columns to an unused combination is therefore rejected as
			// "nao.cadastrado".
			if( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK(), Ly_provas_por_grupo.class ) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.provasporgrupo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert, a key already present fails with "ja.cadastrado".
			if( entidadeNova.getPK() != null && getRepositorio().existePK( entidadeNova.getPK(), Ly_provas_por_grupo.class ) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_provas_por_grupo.cadastro.provasporgrupo.ja.cadastrado"));
			}
		}
	}

	
	/**
	 * Foreign-key check against LY_GRUPO_PROVAS on the triple GRUPO, DISCIPLINA, PROVA_OFICIAL. It
	 * runs only on insert or update. It is skipped when any of the three values is null. On update
	 * it is also skipped when all three equal the old entity's values, so an unchanged reference
	 * is not queried again.
	 */
	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyProvasPorGrupoLyGrupoProvas(Ly_provas_por_grupo entidadeVelha, Ly_provas_por_grupo entidadeNova,	OperacaoDAO operacao){
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// A null part leaves no complete reference to verify, so the method returns without
			// querying.
			if ((entidadeNova.getGrupo() == null)|| 
					(entidadeNova.getDisciplina() == null)|| 
					(entidadeNova.getProva_oficial() == null)) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// equals is called on the new values, which are non-null at this point. If an old
				// value is null, the comparison is false and the lookup runs.
				if((entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) && 
						(entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) && 
						(entidadeNova.getProva_oficial().equals(entidadeVelha.getProva_oficial()))){
					return;
				}
			}
			
			// The named markers :grupo, :disciplina and :prova_oficial are filled from params by
			// getRepositorio().existeRegistroSql; the values are not concatenated into the SQL
			// text.
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_PROVAS WHERE "+ 
				" LY_GRUPO_PROVAS.GRUPO = :grupo  AND "+ 
				" LY_GRUPO_PROVAS.DISCIPLINA = :disciplina  AND "+ 
				" LY_GRUPO_PROVAS.PROVA_OFICIAL = :prova_oficial ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("grupo", entidadeNova.getGrupo());
				params.put("disciplina", entidadeNova.getDisciplina());
				params.put("prova_oficial", entidadeNova.getProva_oficial());
			// query is already a String, so toString returns the same text.
			if (!getRepositorio().existeRegistroSql(query.toString(), params) ) {
				// The message key is built from the lower-cased operation name and matches an
				// entry in getErrorMessage only when that yields "insercao" or "alteracao".
				// Example: for an update the key reads
				// "...cadastro.alteracao.nao.permitida.nao.existe.grupoprovas.associado.a.provasporgrupo".
				throw new LyceumException(  getErrorMessage("lyceum.ly_provas_por_grupo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.grupoprovas.associado.a.provasporgrupo"));
			}
			
		}
	}
		
	/**
	 * Same pattern for LY_PROVA_DISCIP, matched on the pair PROVA_NAO_OFICIAL and DISCIPLINA. The
	 * referenced column is PROVA in LY_PROVA_DISCIP, and it is filled from this row's
	 * PROVA_NAO_OFICIAL.
	 */
	@SuppressWarnings("unused")
	protected void validarForeignKeyFkLyProvasPorGrupoLyProvaDiscip(Ly_provas_por_grupo entidadeVelha, Ly_provas_por_grupo entidadeNova,	OperacaoDAO operacao){
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// GRUPO and PROVA_OFICIAL play no part in this reference, so only these two nulls skip
			// the check.
			if ((entidadeNova.getProva_nao_oficial() == null)|| 
					(entidadeNova.getDisciplina() == null)) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On update, a change to GRUPO or PROVA_OFICIAL alone does not trigger this
				// lookup.
				if((entidadeNova.getProva_nao_oficial().equals(entidadeVelha.getProva_nao_oficial())) && 
						(entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))){
					return;
				}
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_PROVA_DISCIP WHERE "+ 
				" LY_PROVA_DISCIP.PROVA = :prova_nao_oficial  AND "+ 
				" LY_PROVA_DISCIP.DISCIPLINA = :disciplina ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("prova_nao_oficial", entidadeNova.getProva_nao_oficial());
				params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params) ) {
				// Raises the "provadiscip" message using the same operation-derived key scheme as
				// the LY_GRUPO_PROVAS check.
				throw new LyceumException(  getErrorMessage("lyceum.ly_provas_por_grupo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.provadiscip.associado.a.provasporgrupo"));
			}
			
		}
	}
		
	
	/**
	 * Runs the LY_GRUPO_PROVAS check before the LY_PROVA_DISCIP check. Each one throws on failure,
	 * so a row that fails both reports only the first.
	 */
	@Override
	protected void validarForeignKey(Ly_provas_por_grupo entidadeVelha,	Ly_provas_por_grupo entidadeNova, OperacaoDAO operacao) {
		
		validarForeignKeyFkLyProvasPorGrupoLyGrupoProvas(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyProvasPorGrupoLyProvaDiscip(entidadeVelha, entidadeNova, operacao);

	}
	
	/**
	 * Calls a_APrI_LY_PROVAS_POR_GRUPO with the entity's fourteen column values and lets the
	 * procedure rewrite them. Returns null when existeEP reports the procedure absent. Otherwise
	 * it returns whatever text the procedure leaves in parameter 1, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_provas_por_grupo entidade){	
		// A null return here means the procedure was not found and nothing was executed.
		if (!existeEP("a_APrI_LY_PROVAS_POR_GRUPO")){
			return null;
		}

        // The connection comes from the repository and is not closed by this method; only the
        // statement is released by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro="";
        
        // The JDBC escape form lets the driver translate the call. A failure in prepareCall lands
        // in the same catch block as a failure during execution.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROVAS_POR_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
        	// Fifteen placeholders: one error slot plus fourteen columns.
					// Slot 1 goes in as SQL NULL and only serves as the output for the error text.
					// The bind order must match the procedure's parameter list exactly, because
					// positions are not checked by name.
					stmt.setString(1, null);
					stmt.setString(2, entidade.getDisciplina());				
					stmt.setString(3, entidade.getProva_oficial());				
					stmt.setString(4, entidade.getGrupo());				
					stmt.setString(5, entidade.getProva_nao_oficial());							stmt.setString(6, entidade.getFl_field_01());   
							stmt.setString(7, entidade.getFl_field_02());   
							stmt.setString(8, entidade.getFl_field_03());   
							stmt.setString(9, entidade.getFl_field_04());   
							stmt.setString(10, entidade.getFl_field_05());   
							stmt.setString(11, entidade.getFl_field_06());   
							stmt.setString(12, entidade.getFl_field_07());   
							stmt.setString(13, entidade.getFl_field_08());   
							stmt.setString(14, entidade.getFl_field_09());   
							stmt.setString(15, entidade.getFl_field_10());   
					// Registering positions 1 to 15 as VARCHAR outputs makes every position
					// in-out, so the procedure can change any column value before the caller uses
					// the entity.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(6, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(7, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(8, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(9, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(10, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(11, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(12, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(13, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(14, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(15, java.sql.Types.VARCHAR); 
			    // Output values can be read only after execute, which is why the reads follow this
			    // line.
			    stmt.execute();
					// Parameter 1 holds the procedure's error text and becomes the return value.
					erro= stmt.getString(1);
					// Copies positions 2 to 15 back into the same entity in bind order. A value
					// the procedure changed, or set to null, replaces the caller's value in place.
					entidade.setDisciplina(stmt.getString(2));			
					entidade.setProva_oficial(stmt.getString(3));			
					entidade.setGrupo(stmt.getString(4));			
					entidade.setProva_nao_oficial(stmt.getString(5));
							entidade.setFl_field_01(stmt.getString(6)); 	
							entidade.setFl_field_02(stmt.getString(7)); 	
							entidade.setFl_field_03(stmt.getString(8)); 	
							entidade.setFl_field_04(stmt.getString(9)); 	
							entidade.setFl_field_05(stmt.getString(10)); 	
							entidade.setFl_field_06(stmt.getString(11)); 	
							entidade.setFl_field_07(stmt.getString(12)); 	
							entidade.setFl_field_08(stmt.getString(13)); 	
							entidade.setFl_field_09(stmt.getString(14)); 	
							entidade.setFl_field_10(stmt.getString(15)); 	
	        return erro;
        } catch (SQLException e) {
    		// Both branches wrap the driver message in a TechneApplicationException, so the error
    		// code does not change what the caller receives. Only the message text is passed on.
    		if (e.getErrorCode() > 50000) {
        		throw new TechneApplicationException(e.getMessage());
    		} else {
        		throw new TechneApplicationException(e.getMessage());
    		}
        }
	}
	
	/**
	 * Calls a_APoI_LY_PROVAS_POR_GRUPO with the same fifteen positions as executePrI. Only
	 * parameter 1 is an output, so the entity's values are sent but never read back.
	 */
	@Override
	protected String executePoI(Ly_provas_por_grupo entidade){	
		if (!existeEP("a_APoI_LY_PROVAS_POR_GRUPO")){
			return null;
		}

        Connection conn = getRepositorio().getConnection();
        String erro="";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROVAS_POR_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					// Same layout as executePrI: position 1 is the error slot, and positions 2 to
					// 15 are the columns in getDefinicaoColunas order.
					stmt.setString(1, null);
					stmt.setString(2, entidade.getDisciplina());				
					stmt.setString(3, entidade.getProva_oficial());				
					stmt.setString(4, entidade.getGrupo());				
					stmt.setString(5, entidade.getProva_nao_oficial());							stmt.setString(6, entidade.getFl_field_01());   
							stmt.setString(7, entidade.getFl_field_02());   
							stmt.setString(8, entidade.getFl_field_03());   
							stmt.setString(9, entidade.getFl_field_04());   
							stmt.setString(10, entidade.getFl_field_05());   
							stmt.setString(11, entidade.getFl_field_06());   
							stmt.setString(12, entidade.getFl_field_07());   
							stmt.setString(13, entidade.getFl_field_08());   
							stmt.setString(14, entidade.getFl_field_09());   
							stmt.setString(15, entidade.getFl_field_10());   
					// Only the error slot is registered, so only position 1 is read after
					// execution.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			    stmt.execute();
					erro= stmt.getString(1);
	        // Returns the procedure's error text, as distinct from the null returned above when
	        // the procedure is missing.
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
	 * Calls a_APrU_LY_PROVAS_POR_GRUPO with 29 positions: 1 for error text, 2 to 15 for the old
	 * row and 16 to 29 for the new row. The method receives (nova, velha), but the binding puts
	 * the old values first; edits must keep that crossing.
	 */
	@Override
	protected String executePrU(Ly_provas_por_grupo entidadeNova, Ly_provas_por_grupo entidadeVelha ){	
		if (!existeEP("a_APrU_LY_PROVAS_POR_GRUPO")){
			return null;
		}

        Connection conn = getRepositorio().getConnection();
        String erro="";
        
        // 29 markers: one error slot plus fourteen old and fourteen new column values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROVAS_POR_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					// Positions 2 to 15 are input only: the old row is sent for reference and
					// never read back.
					stmt.setString(2, entidadeVelha.getDisciplina());				
					stmt.setString(3, entidadeVelha.getProva_oficial());				
					stmt.setString(4, entidadeVelha.getGrupo());				
					stmt.setString(5, entidadeVelha.getProva_nao_oficial());				
						stmt.setString(6, entidadeVelha.getFl_field_01());				
						stmt.setString(7, entidadeVelha.getFl_field_02());				
						stmt.setString(8, entidadeVelha.getFl_field_03());				
						stmt.setString(9, entidadeVelha.getFl_field_04());				
						stmt.setString(10, entidadeVelha.getFl_field_05());				
						stmt.setString(11, entidadeVelha.getFl_field_06());				
						stmt.setString(12, entidadeVelha.getFl_field_07());				
						stmt.setString(13, entidadeVelha.getFl_field_08());				
						stmt.setString(14, entidadeVelha.getFl_field_09());				
						stmt.setString(15, entidadeVelha.getFl_field_10());			
					// The new block is offset by 14 from the old one for each column. Example:
					// DISCIPLINA is at 2 old and 16 new, and GRUPO at 4 old and 18 new.
					stmt.setString(16, entidadeNova.getDisciplina());				
					stmt.setString(17, entidadeNova.getProva_oficial());				
					stmt.setString(18, entidadeNova.getGrupo());				
					stmt.setString(19, entidadeNova.getProva_nao_oficial());							stmt.setString(20, entidadeNova.getFl_field_01());   
							stmt.setString(21, entidadeNova.getFl_field_02());   
							stmt.setString(22, entidadeNova.getFl_field_03());   
							stmt.setString(23, entidadeNova.getFl_field_04());   
							stmt.setString(24, entidadeNova.getFl_field_05());   
							stmt.setString(25, entidadeNova.getFl_field_06());   
							stmt.setString(26, entidadeNova.getFl_field_07());   
							stmt.setString(27, entidadeNova.getFl_field_08());   
							stmt.setString(28, entidadeNova.getFl_field_09());   
							stmt.setString(29, entidadeNova.getFl_field_10());   
					// Only 1 and 16 to 29 are outputs, so the procedure can adjust the new row but
					// not the old one.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
							stmt.registerOutParameter(20, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(21, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(22, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(23, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(24, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(25, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(26, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(27, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(28, java.sql.Types.VARCHAR); 
							stmt.registerOutParameter(29, java.sql.Types.VARCHAR); 
			    stmt.execute();
					erro= stmt.getString(1);
					// Positions 16 to 29 are copied into entidadeNova in place; entidadeVelha
					// stays as it was passed in.
					entidadeNova.setDisciplina(stmt.getString(16));			
					entidadeNova.setProva_oficial(stmt.getString(17));			
					entidadeNova.setGrupo(stmt.getString(18));			
					entidadeNova.setProva_nao_oficial(stmt.getString(19));
							entidadeNova.setFl_field_01(stmt.getString(20)); 	
							entidadeNova.setFl_field_02(stmt.getString(21)); 	
							entidadeNova.setFl_field_03(stmt.getString(22)); 	
							entidadeNova.setFl_field_04(stmt.getString(23)); 	
							entidadeNova.setFl_field_05(stmt.getString(24)); 	
							entidadeNova.setFl_field_06(stmt.getString(25)); 	
							entidadeNova.setFl_field_07(stmt.getString(26)); 	
							entidadeNova.setFl_field_08(stmt.getString(27)); 	
							entidadeNova.setFl_field_09(stmt.getString(28)); 	
							entidadeNova.setFl_field_10(stmt.getString(29)); 	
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
	 * Calls a_APoU_LY_PROVAS_POR_GRUPO with the same 29-position layout as executePrU, old row
	 * first. Only the error slot is an output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_provas_por_grupo entidadeNova, Ly_provas_por_grupo entidadeVelha ){	
		if (!existeEP("a_APoU_LY_PROVAS_POR_GRUPO")){
			return null;
		}

        Connection conn = getRepositorio().getConnection();
        String erro="";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROVAS_POR_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					// Old values go in positions 2 to 15 and new values in 16 to 29, the same
					// offset of 14 as in executePrU.
					stmt.setString(2, entidadeVelha.getDisciplina());				
					stmt.setString(3, entidadeVelha.getProva_oficial());				
					stmt.setString(4, entidadeVelha.getGrupo());				
					stmt.setString(5, entidadeVelha.getProva_nao_oficial());				
						stmt.setString(6, entidadeVelha.getFl_field_01());				
						stmt.setString(7, entidadeVelha.getFl_field_02());				
						stmt.setString(8, entidadeVelha.getFl_field_03());				
						stmt.setString(9, entidadeVelha.getFl_field_04());				
						stmt.setString(10, entidadeVelha.getFl_field_05());				
						stmt.setString(11, entidadeVelha.getFl_field_06());				
						stmt.setString(12, entidadeVelha.getFl_field_07());				
						stmt.setString(13, entidadeVelha.getFl_field_08());				
						stmt.setString(14, entidadeVelha.getFl_field_09());				
						stmt.setString(15, entidadeVelha.getFl_field_10());			
					stmt.setString(16, entidadeNova.getDisciplina());				
					stmt.setString(17, entidadeNova.getProva_oficial());				
					stmt.setString(18, entidadeNova.getGrupo());				
					stmt.setString(19, entidadeNova.getProva_nao_oficial());							stmt.setString(20, entidadeNova.getFl_field_01());   
							stmt.setString(21, entidadeNova.getFl_field_02());   
							stmt.setString(22, entidadeNova.getFl_field_03());   
							stmt.setString(23, entidadeNova.getFl_field_04());   
							stmt.setString(24, entidadeNova.getFl_field_05());   
							stmt.setString(25, entidadeNova.getFl_field_06());   
							stmt.setString(26, entidadeNova.getFl_field_07());   
							stmt.setString(27, entidadeNova.getFl_field_08());   
							stmt.setString(28, entidadeNova.getFl_field_09());   
							stmt.setString(29, entidadeNova.getFl_field_10());   
					// Registering only position 1 keeps every row value input-only.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Calls a_APrD_LY_PROVAS_POR_GRUPO with the fourteen values of the row being removed. All
	 * positions are in-out, as in executePrI, so the procedure may rewrite the entity before it is
	 * used further.
	 */
	@Override
	protected String executePrD(Ly_provas_por_grupo entidade){	
		if (!existeEP("a_APrD_LY_PROVAS_POR_GRUPO")){
			return null;
		}

        Connection conn = getRepositorio().getConnection();
        String erro="";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROVAS_POR_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1, null);
					stmt.setString(2, entidade.getDisciplina());				
					stmt.setString(3, entidade.getProva_oficial());				
					stmt.setString(4, entidade.getGrupo());				
					stmt.setString(5, entidade.getProva_nao_oficial());							stmt.setString(6, entidade.getFl_field_01());   
							stmt.setString(7, entidade.getFl_field_02());   
							stmt.setString(8, entidade.getFl_field_03());   
							stmt.setString(9, entidade.getFl_field_04());   
							stmt.setString(10, entidade.getFl_field_05());   
							stmt.setString(11, entidade.getFl_field_06());   
							stmt.setString(12, entidade.getFl_field_07());   
							stmt.setString(13, entidade.getFl_field_08());   
							stmt.setString(14, entidade.getFl_field_09());   
							stmt.setString(15, entidade.getFl_field_10());   
					// Positions 1 to 15 are all outputs; each column is read back below.
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
					stmt.registerOutParameter(6, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(7, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(8, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(9, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(10, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(11, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(12, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(13, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(14, java.sql.Types.VARCHAR); 
					stmt.registerOutParameter(15, java.sql.Types.VARCHAR); 
			    stmt.execute();
					erro= stmt.getString(1);
					// Copies the returned values into the same entity in place, in
					// getDefinicaoColunas order.
					entidade.setDisciplina(stmt.getString(2));			
					entidade.setProva_oficial(stmt.getString(3));			
					entidade.setGrupo(stmt.getString(4));			
					entidade.setProva_nao_oficial(stmt.getString(5));
							entidade.setFl_field_01(stmt.getString(6)); 	
							entidade.setFl_field_02(stmt.getString(7)); 	
							entidade.setFl_field_03(stmt.getString(8)); 	
							entidade.setFl_field_04(stmt.getString(9)); 	
							entidade.setFl_field_05(stmt.getString(10)); 	
							entidade.setFl_field_06(stmt.getString(11)); 	
							entidade.setFl_field_07(stmt.getString(12)); 	
							entidade.setFl_field_08(stmt.getString(13)); 	
							entidade.setFl_field_09(stmt.getString(14)); 	
							entidade.setFl_field_10(stmt.getString(15)); 	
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
	 * Calls a_APoD_LY_PROVAS_POR_GRUPO with the removed row's values. Only the error text in
	 * position 1 is returned, and the entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_provas_por_grupo entidade){	
		if (!existeEP("a_APoD_LY_PROVAS_POR_GRUPO")){
			return null;
		}

        Connection conn = getRepositorio().getConnection();
        String erro="";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROVAS_POR_GRUPO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					// Same layout as executePrD: the error slot, then fourteen columns.
					stmt.setString(1, null);
					stmt.setString(2, entidade.getDisciplina());				
					stmt.setString(3, entidade.getProva_oficial());				
					stmt.setString(4, entidade.getGrupo());				
					stmt.setString(5, entidade.getProva_nao_oficial());							stmt.setString(6, entidade.getFl_field_01());   
							stmt.setString(7, entidade.getFl_field_02());   
							stmt.setString(8, entidade.getFl_field_03());   
							stmt.setString(9, entidade.getFl_field_04());   
							stmt.setString(10, entidade.getFl_field_05());   
							stmt.setString(11, entidade.getFl_field_06());   
							stmt.setString(12, entidade.getFl_field_07());   
							stmt.setString(13, entidade.getFl_field_08());   
							stmt.setString(14, entidade.getFl_field_09());   
							stmt.setString(15, entidade.getFl_field_10());   
					stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			    stmt.execute();
					// Parameter 1 becomes the return value. A SQLException raised here is rethrown
					// below as a TechneApplicationException carrying the driver message.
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
