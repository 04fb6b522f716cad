package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_oferta_curso;

/**
 * Componente ServicoBlocoInscOfertaCursoDAO.
 *
 * @generated
 */
public abstract class ServicoBlocoInscOfertaCursoDAOBase extends
		ServicoDAO< Ly_bloco_insc_oferta_curso > {

	/**
	 * Nome da tabela relacionada.
	 * @generated
	 */
	public String getTabela() {
		return "LY_BLOCO_INSC_OFERTA_CURSO";
	}

	/**
	 * Definição de todas as colunas que compõem a tabela. Sendo estas: nome da
	 * coluna, tipo e tamanho.
	 * 
	 * @return Lista de definições da tabela.
	 * @generated
	 */
	public List< DataMap > getDefinicaoColunas() {
		List< DataMap > listaColunas = new ArrayList< DataMap >();

		DataMap id_bloco_insc_oferta_curso = new DataMap();
		id_bloco_insc_oferta_curso.put( "nomeColuna", "ID_BLOCO_INSC_OFERTA_CURSO" );
		id_bloco_insc_oferta_curso.put( "tipoColuna", "T_NUMERO" );
		id_bloco_insc_oferta_curso.put( "tamanhoColuna", Integer.valueOf( 10 ) );
		listaColunas.add( id_bloco_insc_oferta_curso );

		DataMap id_bloco_insc_online = new DataMap();
		id_bloco_insc_online.put( "nomeColuna", "ID_BLOCO_INSC_ONLINE" );
		id_bloco_insc_online.put( "tipoColuna", "T_NUMERO" );
		id_bloco_insc_online.put( "tamanhoColuna", Integer.valueOf( 10 ) );
		listaColunas.add( id_bloco_insc_online );

		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put( "nomeColuna", "OFERTA_DE_CURSO" );
		oferta_de_curso.put( "tipoColuna", "T_NUMERO" );
		oferta_de_curso.put( "tamanhoColuna", Integer.valueOf( 10 ) );
		listaColunas.add( oferta_de_curso );

		DataMap ordem = new DataMap();
		ordem.put( "nomeColuna", "ORDEM" );
		ordem.put( "tipoColuna", "T_NUMERO_PEQUENO" );
		ordem.put( "tamanhoColuna", Integer.valueOf( 3 ) );
		listaColunas.add( ordem );

		DataMap exibe = new DataMap();
		exibe.put( "nomeColuna", "EXIBE" );
		exibe.put( "tipoColuna", "T_SIMNAO" );
		exibe.put( "tamanhoColuna", Integer.valueOf( 1 ) );
		listaColunas.add( exibe );

		DataMap link = new DataMap();
		link.put( "nomeColuna", "LINK" );
		link.put( "tipoColuna", "T_ALFALARGE" );
		link.put( "tamanhoColuna", Integer.valueOf( 100 ) );
		listaColunas.add( link );

		return listaColunas;
	}

	/**
	 * Retorna a mensagem de erro pela chave do catálogo.
	 * 
	 * @generated
	 */
	public String getErrorMessage( String chave ) {

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.id_bloco_insc_oferta_curso.nao.informado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Campo id_bloco_insc_oferta_curso não informado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.id_bloco_insc_oferta_curso.nao.permitido" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Tamanho do campo id_bloco_insc_oferta_curso não permitido.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.id_bloco_insc_online.nao.informado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Campo id_bloco_insc_online não informado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.id_bloco_insc_online.nao.permitido" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Tamanho do campo id_bloco_insc_online não permitido.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.oferta_de_curso.nao.informado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Campo oferta_de_curso não informado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.oferta_de_curso.nao.permitido" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Tamanho do campo oferta_de_curso não permitido.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.ordem.nao.informado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Campo ordem não informado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.ordem.nao.permitido" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Tamanho do campo ordem não permitido.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.exibe.nao.informado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Campo exibe não informado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.exibe.nao.permitido" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Tamanho do campo exibe não permitido.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.link.nao.permitido" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Tamanho do campo link não permitido.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.blocoinscofertacurso.nao.cadastrado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "BlocoInscOfertaCurso não cadastrado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.blocoinscofertacurso.ja.cadastrado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "BlocoInscOfertaCurso já cadastrado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.blocoinscofertacurso.ukblocooferta.ja.cadastrado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ID_BLOCO_INSC_ONLINE,OFERTA_DE_CURSO";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.insercao.nao.permitida.nao.existe.blocoinsconline.associado.a.blocoinscofertacurso" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Inserção não permitida: não existe BlocoInscOnline associado a BlocoInscOfertaCurso.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.alteracao.nao.permitida.nao.existe.blocoinsconline.associado.a.blocoinscofertacurso" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Alteração não permitida: não existe BlocoInscOnline associado a BlocoInscOfertaCurso.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.blocoinscofertacurso" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Inserção não permitida: não existe OfertaCurso associado a BlocoInscOfertaCurso.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.blocoinscofertacurso" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Alteração não permitida: não existe OfertaCurso associado a BlocoInscOfertaCurso.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.remocao.nao.permitida.existe.blocoinscofertacurso.associado.a.blocoinscitensofertado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Remoção não permitida: existe BlocoInscOfertaCurso associado a BlocoInscItensOfertado.";
			}
		}

		if ( chave.equals( "lyceum.ly_bloco_insc_oferta_curso.cadastro.alteracao.nao.permitida.existe.blocoinscofertacurso.associado.a.blocoinscitensofertado" ) ) {
			if ( !chave.equals( MensagemLyceum.get( chave ) ) ) {
				return MensagemLyceum.get( chave );
			} else {
				return "Alteração não permitida: existe BlocoInscOfertaCurso associado a BlocoInscItensOfertado.";
			}
		}

		return chave;
	}

	/**
	 * Validação de campos nulos para a entidade.
	 * 
	 * @generated
	 */
	protected void validarNull( Ly_bloco_insc_oferta_curso entidade , boolean validaIdentity ) {

		if ( Validacoes.ehNullOuVazio( entidade.getId_bloco_insc_oferta_curso() ) && validaIdentity ) {
			throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.id_bloco_insc_oferta_curso.nao.informado" ) );
		}

		if ( Validacoes.ehNullOuVazio( entidade.getId_bloco_insc_online() ) ) {
			throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.id_bloco_insc_online.nao.informado" ) );
		}

		if ( Validacoes.ehNullOuVazio( entidade.getOferta_de_curso() ) ) {
			throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.oferta_de_curso.nao.informado" ) );
		}

		if ( Validacoes.ehNullOuVazio( entidade.getOrdem() ) ) {
			throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.ordem.nao.informado" ) );
		}

		if ( Validacoes.ehNullOuVazio( entidade.getExibe() ) ) {
			throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.campo.exibe.nao.informado" ) );
		}

	}

	/**
	 * Validação do tamanho dos campos.
	 * 
	 * @generated
	 */
	protected void validarTamanhoCampos( Ly_bloco_insc_oferta_curso entidade ) {

		if ( entidade.getId_bloco_insc_oferta_curso() != null ) {
			if ( entidade.getId_bloco_insc_oferta_curso().toString().length() > 10 ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.id_bloco_insc_oferta_curso.nao.permitido" ) );
			}
		}

		if ( entidade.getId_bloco_insc_online() != null ) {
			if ( entidade.getId_bloco_insc_online().toString().length() > 10 ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.id_bloco_insc_online.nao.permitido" ) );
			}
		}

		if ( entidade.getOferta_de_curso() != null ) {
			if ( entidade.getOferta_de_curso().toString().length() > 10 ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.oferta_de_curso.nao.permitido" ) );
			}
		}

		if ( entidade.getOrdem() != null ) {
			if ( entidade.getOrdem().toString().length() > 3 ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.ordem.nao.permitido" ) );
			}
		}

		if ( entidade.getExibe() != null ) {
			if ( entidade.getExibe().length() > 1 ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.exibe.nao.permitido" ) );
			}
		}

		if ( entidade.getLink() != null ) {
			if ( entidade.getLink().length() > 100 ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.tamanho.campo.link.nao.permitido" ) );
			}
		}

	}

	/**
	 * Validação de Campos.
	 * 
	 * @generated
	 */
	@Override
	protected void validarCampos(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		if ( operacao == OperacaoDAO.INSERCAO ) {
			validarNull( entidadeNova , false );
			validarTamanhoCampos( entidadeNova );
		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			validarNull( entidadeVelha , true );
			validarTamanhoCampos( entidadeVelha );
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			validarNull( entidadeNova , true );
			validarTamanhoCampos( entidadeNova );
			validarNull( entidadeVelha , true );
			validarTamanhoCampos( entidadeVelha );
		}
	}

	/**
	 * Validação do PK.
	 * 
	 * @generated
	 */
	@Override
	protected void validarPrimaryKey(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		if ( operacao == OperacaoDAO.REMOCAO ) {
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(
					entidadeVelha.getPK() , Ly_bloco_insc_oferta_curso.class ) ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.blocoinscofertacurso.nao.cadastrado" ) );
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK() ,
					Ly_bloco_insc_oferta_curso.class ) ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.blocoinscofertacurso.nao.cadastrado" ) );
			}

		}
	}

	/**
	 * Validação do UK ukBlocoOferta
	 * 
	 * @generated
	 */
	protected void validarUniqueKeyUkBlocoOferta(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {

			if ( operacao == OperacaoDAO.ALTERACAO ) {
				if ( ( ( entidadeVelha.getId_bloco_insc_online() == null && entidadeNova
						.getId_bloco_insc_online() == null ) || ( entidadeVelha
						.getId_bloco_insc_online() != null && entidadeVelha
						.getId_bloco_insc_online().equals(
								entidadeNova.getId_bloco_insc_online() ) ) )
						&& ( ( entidadeVelha.getOferta_de_curso() == null && entidadeNova
								.getOferta_de_curso() == null ) || ( entidadeVelha
								.getOferta_de_curso() != null && entidadeVelha
								.getOferta_de_curso().equals( entidadeNova.getOferta_de_curso() ) ) ) ) {
					return;
				}
			}

			StringBuilder query = new StringBuilder();

			query.append( " SELECT DISTINCT 1 FROM LY_BLOCO_INSC_OFERTA_CURSO WHERE " );

			query.append( " ID_BLOCO_INSC_ONLINE = :id_bloco_insc_online " );

			query.append( " AND " );
			query.append( " OFERTA_DE_CURSO = :oferta_de_curso " );

			Map< String , Object > params = new HashMap< String , Object >();

			params.put( "id_bloco_insc_online" , entidadeNova.getId_bloco_insc_online() );

			params.put( "oferta_de_curso" , entidadeNova.getOferta_de_curso() );

			if ( getRepositorio().existeRegistroSql( query.toString() , params ) ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro.blocoinscofertacurso.ukblocooferta.ja.cadastrado" ) );
			}
		}
	}

	/**
	 * Validação da chave unica.
	 * 
	 * @generated
	 */
	@Override
	protected void validarUniqueKey(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		validarUniqueKeyUkBlocoOferta( entidadeVelha , entidadeNova , operacao );
	}

	/**
	 * Validação da chave estrangeira fkBlocoofertaBlocoinsc
	 * 
	 * @generated
	 */
	protected void validarForeignKeyFkBlocoofertaBlocoinsc(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getId_bloco_insc_online() == null ) {
				return;
			}
			if ( operacao == OperacaoDAO.ALTERACAO ) {
				// valor inalterado: não precisa ser revalidado
				if ( entidadeNova.getId_bloco_insc_online().equals(
						entidadeVelha.getId_bloco_insc_online() ) ) {
					return;
				}
			}

			StringBuilder query = new StringBuilder();

			query.append( " SELECT DISTINCT 1 FROM LY_BLOCO_INSC_ONLINE WHERE " );

			query.append( " LY_BLOCO_INSC_ONLINE.ID_BLOCO_INSC_ONLINE = :id_bloco_insc_online " );

			Map< String , Object > params = new HashMap< String , Object >();

			params.put( "id_bloco_insc_online" , entidadeNova.getId_bloco_insc_online() );

			if ( !getRepositorio().existeRegistroSql( query.toString() , params ) ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.blocoinsconline.associado.a.blocoinscofertacurso" ) );
			}

		}
	}

	/**
	 * Validação da chave estrangeira fkBlocoofertaOferta
	 * 
	 * @generated
	 */
	protected void validarForeignKeyFkBlocoofertaOferta(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getOferta_de_curso() == null ) {
				return;
			}
			if ( operacao == OperacaoDAO.ALTERACAO ) {
				// valor inalterado: não precisa ser revalidado
				if ( entidadeNova.getOferta_de_curso().equals( entidadeVelha.getOferta_de_curso() ) ) {
					return;
				}
			}

			StringBuilder query = new StringBuilder();

			query.append( " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE " );

			query.append( " LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso " );

			Map< String , Object > params = new HashMap< String , Object >();

			params.put( "oferta_de_curso" , entidadeNova.getOferta_de_curso() );

			if ( !getRepositorio().existeRegistroSql( query.toString() , params ) ) {
				throw new LyceumException(
						getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.ofertacurso.associado.a.blocoinscofertacurso" ) );
			}

		}
	}

	/**
	 * Validação das chaves estrangeiras da entidade.
	 * 
	 * @generated
	 */
	@Override
	protected void validarForeignKey(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		validarForeignKeyFkBlocoofertaBlocoinsc( entidadeVelha , entidadeNova , operacao );
		validarForeignKeyFkBlocoofertaOferta( entidadeVelha , entidadeNova , operacao );

	}

	/**
	 * Validação de integridade referencial, antes da exclusão do registro.
	 * 
	 * @generated
	 */
	protected void validarReferenceFkItensOfertadoBlocoOfert(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		if ( operacao == OperacaoDAO.REMOCAO ) {
			StringBuilder query = new StringBuilder();

			query.append( " SELECT DISTINCT 1 FROM LY_BLOCO_INSC_ITENS_OFERTADO WHERE " );

			query.append( " LY_BLOCO_INSC_ITENS_OFERTADO.ID_BLOCO_INSC_OFERTA_CURSO = :id_bloco_insc_oferta_curso " );

			Map< String , Object > params = new HashMap< String , Object >();

			params.put( "id_bloco_insc_oferta_curso" , entidadeVelha.getId_bloco_insc_oferta_curso() );

			if ( getRepositorio().existeRegistroSql( query.toString() , params ) ) {
				throw new LyceumException( getErrorMessage( "lyceum.ly_bloco_insc_oferta_curso.cadastro."
						+ operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.blocoinscofertacurso.associado.a.blocoinscitensofertado" ) );
			}
		}
	}

	/**
	 * Validação de integridade referencial, antes da exclusão do registro.
	 * 
	 * @generated
	 */
	@Override
	protected void validarReferencias(
			Ly_bloco_insc_oferta_curso entidadeVelha ,
			Ly_bloco_insc_oferta_curso entidadeNova , OperacaoDAO operacao ) {

		validarReferenceFkItensOfertadoBlocoOfert( entidadeVelha , entidadeNova , operacao );

	}

	/**
	 * Evento - a_APrI_LY_BLOCO_INSC_OFERTA_CURSO
	 * 
	 * @generated
	 */
	@Override
	protected String executePrI( Ly_bloco_insc_oferta_curso entidade ) {

		if ( !existeEP( "a_APrI_LY_BLOCO_INSC_OFERTA_CURSO" ) ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_BLOCO_INSC_OFERTA_CURSO(?,?,?,?,?,?,?)}" )) {

			stmt.setString( 1 , null );

			stmt.setBigDecimal( 2 , entidade.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidade.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 3 , entidade.getId_bloco_insc_online() != null ? new BigDecimal(
					entidade.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 4 , entidade.getOferta_de_curso() != null ? new BigDecimal(
					entidade.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 5 , entidade.getOrdem() != null ? new BigDecimal(
					entidade.getOrdem().shortValue() ) : null );

			stmt.setString( 6 , entidade.getExibe() );

			stmt.setString( 7 , entidade.getLink() );

			stmt.registerOutParameter( 1 , java.sql.Types.VARCHAR );

			stmt.registerOutParameter( 2 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 3 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 4 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 5 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 6 , java.sql.Types.CHAR );

			stmt.registerOutParameter( 7 , java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString( 1 );

			entidade.setId_bloco_insc_oferta_curso( stmt.getString( 2 ) != null ? Long
					.valueOf( stmt.getLong( 2 ) ) : null );

			entidade.setId_bloco_insc_online( stmt.getString( 3 ) != null ? Long
					.valueOf( stmt.getLong( 3 ) ) : null );

			entidade.setOferta_de_curso( stmt.getString( 4 ) != null ? Long.valueOf( stmt
					.getLong( 4 ) ) : null );

			entidade.setOrdem( stmt.getString( 5 ) != null ? Short.valueOf( stmt.getShort( 5 ) )
					: null );

			entidade.setExibe( stmt.getString( 6 ) );

			entidade.setLink( stmt.getString( 7 ) );

			return erro;
		} catch ( SQLException e ) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException( e.getMessage() );
			}
			throw new TechneApplicationException( e.getMessage() );
		}
	}

	/**
	 * Evento - a_APoI_LY_BLOCO_INSC_OFERTA_CURSO
	 * 
	 * @generated
	 */
	@Override
	protected String executePoI( Ly_bloco_insc_oferta_curso entidade ) {

		if ( !existeEP( "a_APoI_LY_BLOCO_INSC_OFERTA_CURSO" ) ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_BLOCO_INSC_OFERTA_CURSO(?,?,?,?,?,?,?)}" )) {

			stmt.setString( 1 , null );

			stmt.setBigDecimal( 2 , entidade.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidade.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 3 , entidade.getId_bloco_insc_online() != null ? new BigDecimal(
					entidade.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 4 , entidade.getOferta_de_curso() != null ? new BigDecimal(
					entidade.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 5 , entidade.getOrdem() != null ? new BigDecimal(
					entidade.getOrdem().shortValue() ) : null );

			stmt.setString( 6 , entidade.getExibe() );

			stmt.setString( 7 , entidade.getLink() );

			stmt.registerOutParameter( 1 , java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString( 1 );

			return erro;
		} catch ( SQLException e ) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException( e.getMessage() );
			}
			throw new TechneApplicationException( e.getMessage() );
		}
	}

	/**
	 * Evento - a_APrU_LY_BLOCO_INSC_OFERTA_CURSO
	 * 
	 * @generated
	 */
	@Override
	protected String executePrU(
			Ly_bloco_insc_oferta_curso entidadeNova , Ly_bloco_insc_oferta_curso entidadeVelha ) {

		if ( !existeEP( "a_APrU_LY_BLOCO_INSC_OFERTA_CURSO" ) ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_BLOCO_INSC_OFERTA_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

			stmt.setString( 1 , null );

			stmt.setBigDecimal( 2 , entidadeVelha.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidadeVelha.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 3 , entidadeVelha.getId_bloco_insc_online() != null ? new BigDecimal(
					entidadeVelha.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 4 , entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(
					entidadeVelha.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 5 , entidadeVelha.getOrdem() != null ? new BigDecimal(
					entidadeVelha.getOrdem().shortValue() ) : null );

			stmt.setString( 6 , entidadeVelha.getExibe() );

			stmt.setString( 7 , entidadeVelha.getLink() );

			stmt.setBigDecimal( 8 , entidadeNova.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidadeNova.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 9 , entidadeNova.getId_bloco_insc_online() != null ? new BigDecimal(
					entidadeNova.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 10 , entidadeNova.getOferta_de_curso() != null ? new BigDecimal(
					entidadeNova.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 11 , entidadeNova.getOrdem() != null ? new BigDecimal(
					entidadeNova.getOrdem().shortValue() ) : null );

			stmt.setString( 12 , entidadeNova.getExibe() );

			stmt.setString( 13 , entidadeNova.getLink() );

			stmt.registerOutParameter( 1 , java.sql.Types.VARCHAR );

			stmt.registerOutParameter( 8 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 9 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 10 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 11 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 12 , java.sql.Types.CHAR );

			stmt.registerOutParameter( 13 , java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString( 1 );

			entidadeNova.setId_bloco_insc_oferta_curso( stmt.getString( 8 ) != null ? Long
					.valueOf( stmt.getLong( 8 ) ) : null );

			entidadeNova.setId_bloco_insc_online( stmt.getString( 9 ) != null ? Long
					.valueOf( stmt.getLong( 9 ) ) : null );

			entidadeNova.setOferta_de_curso( stmt.getString( 10 ) != null ? Long.valueOf( stmt
					.getLong( 10 ) ) : null );

			entidadeNova.setOrdem( stmt.getString( 11 ) != null ? Short.valueOf( stmt.getShort( 11 ) )
					: null );

			entidadeNova.setExibe( stmt.getString( 12 ) );

			entidadeNova.setLink( stmt.getString( 13 ) );

			return erro;
		} catch ( SQLException e ) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException( e.getMessage() );
			}
			throw new TechneApplicationException( e.getMessage() );
		}
	}

	/**
	 * Evento - a_APoU_LY_BLOCO_INSC_OFERTA_CURSO
	 * 
	 * @generated
	 */
	@Override
	protected String executePoU(
			Ly_bloco_insc_oferta_curso entidadeNova , Ly_bloco_insc_oferta_curso entidadeVelha ) {

		if ( !existeEP( "a_APoU_LY_BLOCO_INSC_OFERTA_CURSO" ) ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_BLOCO_INSC_OFERTA_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

			stmt.setString( 1 , null );

			stmt.setBigDecimal( 2 , entidadeVelha.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidadeVelha.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 3 , entidadeVelha.getId_bloco_insc_online() != null ? new BigDecimal(
					entidadeVelha.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 4 , entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(
					entidadeVelha.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 5 , entidadeVelha.getOrdem() != null ? new BigDecimal(
					entidadeVelha.getOrdem().shortValue() ) : null );

			stmt.setString( 6 , entidadeVelha.getExibe() );

			stmt.setString( 7 , entidadeVelha.getLink() );

			stmt.setBigDecimal( 8 , entidadeNova.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidadeNova.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 9 , entidadeNova.getId_bloco_insc_online() != null ? new BigDecimal(
					entidadeNova.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 10 , entidadeNova.getOferta_de_curso() != null ? new BigDecimal(
					entidadeNova.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 11 , entidadeNova.getOrdem() != null ? new BigDecimal(
					entidadeNova.getOrdem().shortValue() ) : null );

			stmt.setString( 12 , entidadeNova.getExibe() );

			stmt.setString( 13 , entidadeNova.getLink() );

			stmt.registerOutParameter( 1 , java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString( 1 );

			return erro;
		} catch ( SQLException e ) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException( e.getMessage() );
			}
			throw new TechneApplicationException( e.getMessage() );
		}
	}

	/**
	 * Evento - a_APrD_LY_BLOCO_INSC_OFERTA_CURSO
	 * 
	 * @generated
	 */
	@Override
	protected String executePrD( Ly_bloco_insc_oferta_curso entidade ) {

		if ( !existeEP( "a_APrD_LY_BLOCO_INSC_OFERTA_CURSO" ) ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_BLOCO_INSC_OFERTA_CURSO(?,?,?,?,?,?,?)}" )) {

			stmt.setString( 1 , null );

			stmt.setBigDecimal( 2 , entidade.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidade.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 3 , entidade.getId_bloco_insc_online() != null ? new BigDecimal(
					entidade.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 4 , entidade.getOferta_de_curso() != null ? new BigDecimal(
					entidade.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 5 , entidade.getOrdem() != null ? new BigDecimal(
					entidade.getOrdem().shortValue() ) : null );

			stmt.setString( 6 , entidade.getExibe() );

			stmt.setString( 7 , entidade.getLink() );

			stmt.registerOutParameter( 1 , java.sql.Types.VARCHAR );

			stmt.registerOutParameter( 2 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 3 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 4 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 5 , java.sql.Types.NUMERIC );

			stmt.registerOutParameter( 6 , java.sql.Types.CHAR );

			stmt.registerOutParameter( 7 , java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString( 1 );

			entidade.setId_bloco_insc_oferta_curso( stmt.getString( 2 ) != null ? Long
					.valueOf( stmt.getLong( 2 ) ) : null );

			entidade.setId_bloco_insc_online( stmt.getString( 3 ) != null ? Long
					.valueOf( stmt.getLong( 3 ) ) : null );

			entidade.setOferta_de_curso( stmt.getString( 4 ) != null ? Long.valueOf( stmt
					.getLong( 4 ) ) : null );

			entidade.setOrdem( stmt.getString( 5 ) != null ? Short.valueOf( stmt.getShort( 5 ) )
					: null );

			entidade.setExibe( stmt.getString( 6 ) );

			entidade.setLink( stmt.getString( 7 ) );

			return erro;
		} catch ( SQLException e ) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException( e.getMessage() );
			}
			throw new TechneApplicationException( e.getMessage() );
		}
	}

	/**
	 * Evento - a_APoD_LY_BLOCO_INSC_OFERTA_CURSO
	 * 
	 * @generated
	 */
	@Override
	protected String executePoD( Ly_bloco_insc_oferta_curso entidade ) {

		if ( !existeEP( "a_APoD_LY_BLOCO_INSC_OFERTA_CURSO" ) ) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_BLOCO_INSC_OFERTA_CURSO(?,?,?,?,?,?,?)}" )) {

			stmt.setString( 1 , null );

			stmt.setBigDecimal( 2 , entidade.getId_bloco_insc_oferta_curso() != null ? new BigDecimal(
					entidade.getId_bloco_insc_oferta_curso().longValue() ) : null );

			stmt.setBigDecimal( 3 , entidade.getId_bloco_insc_online() != null ? new BigDecimal(
					entidade.getId_bloco_insc_online().longValue() ) : null );

			stmt.setBigDecimal( 4 , entidade.getOferta_de_curso() != null ? new BigDecimal(
					entidade.getOferta_de_curso().longValue() ) : null );

			stmt.setBigDecimal( 5 , entidade.getOrdem() != null ? new BigDecimal(
					entidade.getOrdem().shortValue() ) : null );

			stmt.setString( 6 , entidade.getExibe() );

			stmt.setString( 7 , entidade.getLink() );

			stmt.registerOutParameter( 1 , java.sql.Types.VARCHAR );

			stmt.execute();
			erro = stmt.getString( 1 );

			return erro;
		} catch ( SQLException e ) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException( e.getMessage() );
			}
			throw new TechneApplicationException( e.getMessage() );
		}
	}
}
